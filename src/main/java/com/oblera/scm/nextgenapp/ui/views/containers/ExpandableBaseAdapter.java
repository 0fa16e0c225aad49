/*
 * Supplies one expandable group: a title, a list of sub-items and a context. Subclasses build the
 * header view and one row view per item. ExpandableLinearLayout reads getHeaderView, getCount,
 * getItem and getView to fill itself.
 */
package com.oblera.scm.nextgenapp.ui.views.containers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ExpandableBaseAdapter<P> {

    protected List<P> subItems;
    protected Context mContext;
    /**
     * Stays null until setOnItemnGroupClickListener is called. The shown subclasses read it at
     * click time, so rows built before the listener was set still report their clicks.
     */
    protected OnItemGroupClickListener<P> listener = null;
    protected String mainItem;

    public ExpandableBaseAdapter(Context context, String title, List<P> subItems) {
        this.mainItem = title;
        this.subItems = subItems;
        this.mContext = context;
    }

    public abstract View getView(int position, ViewGroup parent);

    public abstract View getHeaderView();

    public P getItem(int i) {
        return subItems.get(i);
    }

    public int getCount() {
        return subItems.size();
    }

    public void setOnItemnGroupClickListener(OnItemGroupClickListener<P> listener) {
        this.listener = listener;
    }

    public interface OnItemGroupClickListener<P> {
        void onClick(View view, P item);
    }
}
