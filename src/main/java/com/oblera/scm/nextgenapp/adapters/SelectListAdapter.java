/*
 * Base for option-list adapters. It holds the options as ListItem values in mList and returns them
 * by position through getItem. Subclasses define how the selection, of type SelectionModel, is
 * read and written.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;

import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectListAdapter<DataModel, SelectionModel, V extends TypedViewHolder>
        extends HeaderAdapter<V, ListItem> {

    protected List<ListItem<DataModel>> mList = new ArrayList<>();

    public SelectListAdapter(Context context) {
        super(context);
    }

    public void setListItems(List<ListItem<DataModel>> list) {
        // Replaces the list by reference and redraws all rows.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ListItem<DataModel> getItem(int position) {
        return mList.get(position);
    }

    public abstract SelectionModel getCurrentSelection();

    public abstract void setCurrentSelection(SelectionModel data);
}
