/*
 * Shows string options as plain text rows in the default list item layout, while selection
 * handling comes from AbstractSingleSelectListAdapter. getHolder wraps each inflated row in a
 * SingleViewHolder, and bindListViewHolder sets the row text to the item's label.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.holders.SingleViewHolder;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;

public class SingleSelectListAdapter extends AbstractSingleSelectListAdapter<String, String, TextView> {

    public SingleSelectListAdapter(Context context) {
        super(context);
    }

    @Override
    public TypedViewHolder getHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // parent and leaves attaching it to the list.
        return new SingleViewHolder((ViewGroup) inflater.inflate(
                R.layout.list_item_default, parent, false));
    }

    @Override
    public void bindListViewHolder(TypedViewHolder holder, int position) {
        TextView titleView = (TextView) holder.getView().findViewById(R.id.text);
        titleView.setText(getItem(position).getLabel());
    }

    @Override
    public int rowCount() {
        return 0;
    }
}
