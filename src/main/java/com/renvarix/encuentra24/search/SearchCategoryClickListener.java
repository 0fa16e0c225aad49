/*
 * Click listener that captures eight values when it is built and, on each click, hands them with
 * the clicked view to SearchFieldBuilder.onCategoryClickStatic, so all the work happens in that
 * static method.
 */
package com.renvarix.encuentra24.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.encuentra24.model.Node;

import java.util.List;

public final class SearchCategoryClickListener implements View.OnClickListener {
    public final SearchFieldBuilder helper;
    public final LayoutInflater inflater;
    public final ViewGroup parentView;
    public final ViewGroup container;
    /**
     * Only the reference is stored, so edits made to this list after construction are seen at
     * click time.
     */
    public final List items;
    public final Node node;
    public final TextView titleView;
    public final String categoryName;

    public SearchCategoryClickListener(SearchFieldBuilder helper, LayoutInflater inflater, ViewGroup parentView, ViewGroup container, List items, Node node, TextView titleView, String categoryName) {
        this.helper = helper;
        this.inflater = inflater;
        this.parentView = parentView;
        this.container = container;
        this.items = items;
        this.node = node;
        this.titleView = titleView;
        this.categoryName = categoryName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The argument order must match the static method's parameter list, with the clicked view
        // appended last.
        SearchFieldBuilder.onCategoryClickStatic(this.helper, this.inflater, this.parentView, this.container, this.items, this.node, this.titleView, this.categoryName, view);
    }
}
