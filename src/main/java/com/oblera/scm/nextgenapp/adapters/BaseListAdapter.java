/*
 * Adapts a list-view BaseAdapter to typed subclasses. getCount forwards to getItemCount and ids
 * equal positions. getView creates a view when none is recycled, then binds the item at that
 * position.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseListAdapter<T, V extends View> extends BaseAdapter {

    private static final String TAG = BaseListAdapter.class.getSimpleName();

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        if (convertView == null) {
            convertView = newView(context, parent);
        }
        // Checked after any new view is created: requesting position 5 of 5 items throws
        // IllegalArgumentException.
        if ((getCount() <= position)) {
            throw new IllegalArgumentException("Cannot request view " + position + " of " + getCount());
        }
        // Unchecked casts: getItem must return a T and newView a V, or a ClassCastException
        // follows.
        bindView(context, (V) convertView, (T) getItem(position), position);
        return convertView;
    }

    public abstract int getItemCount();

    protected abstract void bindView(Context context, V view, T model, int position);

    protected abstract V newView(Context context, ViewGroup parent);
}
