/*
 * Holds the title text view of a child row in an expandable category list, found once when the
 * holder is created.
 */
package app.ads.adapters;

import android.view.View;
import android.widget.TextView;

import cl.evveria.R;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

public class CategoryChildViewHolder extends ChildViewHolder
{
    public final TextView titleView;

    public CategoryChildViewHolder(View view, int i)
    {
        super(view);
        this.titleView = view.findViewById(R.id.tv_category_child_title);
    }
}
