package app.ads.adapters;

import android.view.View;
import android.widget.TextView;

import cl.evveria.R;

import d6.a_2;

/**
 * The int constructor argument is not used; only the title view is looked up.
 */
public class CategoryChildViewHolder extends a_2
{
    public final TextView titleView;

    public CategoryChildViewHolder(View view, int i)
    {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.tv_category_child_title);
    }
}
