/*
 * Click listener bound to one PossibleValues entry and its row views; each click forwards them and
 * the clicked view to SearchFieldBuilder.selectCloudItemStatic.
 */
package com.renvarix.encuentra24.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvarix.encuentra24.model.PossibleValues;

public final class SearchValueClickListener implements View.OnClickListener {
    public final SearchFieldBuilder helper;
    public final TextView titleView;
    public final PossibleValues possibleValues;
    public final TextView subtitleView;
    public final ImageButton actionButton;

    public SearchValueClickListener(SearchFieldBuilder helper, TextView titleView, PossibleValues possibleValues, TextView subtitleView, ImageButton actionButton) {
        this.helper = helper;
        this.titleView = titleView;
        this.possibleValues = possibleValues;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // titleView and subtitleView share a type, so their positions here must match the static
        // method's parameters or the two would be swapped without a compile error.
        SearchFieldBuilder.selectCloudItemStatic(this.helper, this.titleView, this.possibleValues, this.subtitleView, this.actionButton, view);
    }
}
