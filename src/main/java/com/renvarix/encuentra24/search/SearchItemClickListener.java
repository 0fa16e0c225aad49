/*
 * Click listener that holds the views and node of one search row from construction and, on click,
 * forwards them with the clicked view to SearchFieldBuilder.resetCategoryStatic, which does all
 * the work.
 */
package com.renvarix.encuentra24.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.renvarix.encuentra24.model.Node;

public final class SearchItemClickListener implements View.OnClickListener {
    public final SearchFieldBuilder helper;
    /**
     * The same LayoutParams instance is held, not a copy, so any change made to it elsewhere
     * before the click is what the static method receives.
     */
    public final RelativeLayout.LayoutParams layoutParams;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageButton actionButton;
    public final FlexboxLayout tagsLayout;
    public final View itemView;
    public final ViewGroup parentView;
    public final ViewGroup container;
    public final Node node;

    public SearchItemClickListener(SearchFieldBuilder helper, RelativeLayout.LayoutParams layoutParams, TextView titleView, TextView subtitleView, ImageButton actionButton, FlexboxLayout tagsLayout, View itemView, ViewGroup parentView, ViewGroup container, Node node) {
        this.helper = helper;
        this.layoutParams = layoutParams;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.tagsLayout = tagsLayout;
        this.itemView = itemView;
        this.parentView = parentView;
        this.container = container;
        this.node = node;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fields go out in constructor order, followed by the clicked view; titleView and
        // subtitleView share a type, so swapping their positions would compile but pass the wrong
        // view.
        SearchFieldBuilder.resetCategoryStatic(this.helper, this.layoutParams, this.titleView, this.subtitleView, this.actionButton, this.tagsLayout, this.itemView, this.parentView, this.container, this.node, view);
    }
}
