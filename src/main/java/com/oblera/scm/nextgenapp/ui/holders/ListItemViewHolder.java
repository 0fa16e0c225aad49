/*
 * Holds an AdListItemView row, so a click listener set on the holder fires when the user taps
 * anywhere on the row.
 */
package com.oblera.scm.nextgenapp.ui.holders;

import android.view.View;

import com.oblera.scm.nextgenapp.ui.views.AdListItemView;

public class ListItemViewHolder extends TypedViewHolder {


    public ListItemViewHolder(final AdListItemView view) {
        super(view);
    }


    @Override
    public void setOnClickListener(final View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // Sets the listener on the root item view after the base class call.
        itemView.setOnClickListener(onClickListener);
    }
}
