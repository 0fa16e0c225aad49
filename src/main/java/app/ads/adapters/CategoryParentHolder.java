/*
 * Holds the views of one parent row in the category tree and paints its chevron green or grey from
 * the highlight flag the adapter passes in, rather than from the row's own expansion.
 */
package app.ads.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cl.evveria.R;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

public class CategoryParentHolder extends ParentViewHolder
{
    public TextView titleView;
    public ImageView iconView;
    public TextView subtitleView;
    public final View separatorView;
    private final ImageView chevronView;

    /**
     * Only view type 0 looks up the icon and subtitle, so for types 1 and 4 those fields stay
     * null; the adapter binds them only for rows it reports as type 0.
     */
    public CategoryParentHolder(View itemView, int viewType)
    {
        super(itemView);
        if(viewType == 0){
            iconView = itemView.findViewById(R.id.iv_category_icon);
            subtitleView = itemView.findViewById(R.id.tv_category_subtitle);
        }
        separatorView = itemView.findViewById(R.id.separator);
        chevronView = itemView.findViewById(R.id.iv_chevron_right);
        titleView = itemView.findViewById(R.id.tv_category_title);
    }

    /**
     * Returning false keeps a tap from toggling expansion by itself; the adapter's click listener
     * decides when rows expand or collapse.
     */
    @Override
    public boolean shouldItemViewClickToggleExpansion()
    {
        return false;
    }

    /**
     * The flag means highlighted, not expanded: true shows the green chevron, false the grey one,
     * and the adapter calls this directly while binding and highlighting.
     */
    @Override
    public void onExpansionToggled(boolean highLight)
    {
        if(highLight) {
            chevronView.setImageResource(R.drawable.ic_chevron_right_green);
        }else{
            chevronView.setImageResource(R.drawable.ic_chevron_right_grey);
        }
    }
}
