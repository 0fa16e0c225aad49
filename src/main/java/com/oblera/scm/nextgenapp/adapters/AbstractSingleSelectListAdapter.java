/*
 * Adds one current selection to SelectListAdapter and accepts a new selection only when it is
 * among the adapter's choices in mList.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;
import android.view.View;

import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;

public abstract class AbstractSingleSelectListAdapter<DataModel, SelectionModel, V extends View> extends SelectListAdapter<DataModel, SelectionModel, TypedViewHolder> {

    protected SelectionModel mSelected;

    public AbstractSingleSelectListAdapter(Context context){
        super(context);
    }

    @Override
    public SelectionModel getCurrentSelection() {
        return mSelected;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setCurrentSelection(SelectionModel selection) {
        // Membership uses the list's contains, so an equal object is accepted; on failure a
        // RuntimeException is thrown and the previous selection is kept.
        if (!mList.contains(selection)) {
            throw new RuntimeException("The value \"" +  selection + "\" is not included in the choices");
        }
        mSelected = selection;
    }
}
