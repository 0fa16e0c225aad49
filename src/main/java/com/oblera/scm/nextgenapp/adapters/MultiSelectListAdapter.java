/*
 * Presents string options as checkbox rows and keeps the values of the checked options in
 * mSelected. getHolder inflates a row and stores a MultiViewHolder as the view's tag.
 * bindListViewHolder fills that tag with the row position and sets the checked state from
 * mSelected. onClick reads the tag back to find the tapped option and adds or removes its value.
 * getHolder must run before a view is bound or clicked, since both cast the tag.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.holders.SingleViewHolder;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;

import java.util.ArrayList;

/**
 * Adapter to present a list of options
 * Allows to select several of them, and remembers the current selection
 */
public class MultiSelectListAdapter extends SelectListAdapter<String, ArrayList<String>, SingleViewHolder> {

    private static final String TAG = "MultiSelectListAdapter";

    /**
     * Holds option values, not labels. setCurrentSelection replaces it with the caller's own list
     * object, which later clicks then modify.
     */
    ArrayList<String> mSelected = new ArrayList<>();

    public MultiSelectListAdapter(Context context) {
        super(context);
    }

    @Override
    public ArrayList<String> getCurrentSelection() {
        return mSelected;
    }

    /**
     * @param currentSelection array list of values included in the options list
     * @throws RuntimeException if not all of the values in currentSelection are included in the options given to the
     *                          adapter
     */
    @Override
    public void setCurrentSelection(ArrayList<String> currentSelection) {
        if (mList.containsAll(currentSelection)) {
            mSelected = currentSelection;
            notifyDataSetChanged();
        } else {
            throw new RuntimeException("One or more selected values are not included in the choices");
        }
    }

    public void onClick(View v) {
        CheckedTextView checkbox = (CheckedTextView) v.findViewById(R.id.checkbox);
        // The tag comes from getHolder, and its position is the one last written by
        // bindListViewHolder.
        MultiViewHolder holder = (MultiViewHolder) v.getTag();
        String data = mList.get(holder.position).getData();

        // Toggling first and then reading the new state decides the update: an unchecked row
        // becomes checked and its value is appended.
        checkbox.toggle();
        if (checkbox.isChecked()) {
            mSelected.add(data);
        } else {
            mSelected.remove(data);
        }

    }

    @Override
    public int rowCount() {
        return 0;
    }

    /**
     * Per-row state kept in the view tag; position stays null until the row is first bound.
     */
    private class MultiViewHolder {
        private CheckedTextView checkbox;
        Integer position;
    }

    @Override
    public SingleViewHolder getHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.list_item_checkbox, parent, false);

        MultiViewHolder holder = new MultiViewHolder();
        holder.checkbox = (CheckedTextView) view.findViewById(R.id.checkbox);

        view.setTag(holder);

        // The returned holder only wraps the view; the checkbox reference lives in the tag.
        return new SingleViewHolder(view);
    }

    @Override
    public void bindListViewHolder(TypedViewHolder h, int position) {

        MultiViewHolder holder = (MultiViewHolder) h.getView().getTag();

        holder.checkbox.setText(getItem(position).getLabel());
        holder.position = position;
        Object data = mList.get(position).getData();
        // The checked state is recomputed from mSelected on every bind, so a recycled row shows
        // its new option's state.
        boolean isSelected = mSelected.contains(data);
        holder.checkbox.setChecked(isSelected);
    }
}
