/*
 * Keeps a map from string names to child indices so that callers add, replace and remove children
 * by name. Each named method takes the lock on the layout, sets an internal flag, and then calls
 * the overridden add and remove methods, which pass through to LinearLayout only while that flag
 * is set; any other call to them only logs an error and leaves the children unchanged. Removing by
 * name shifts the stored index of every later child down by one, so the map keeps matching the
 * child order. removeAllViews is not gated by the flag and clears the map along with the children.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Basic layout with allows to use string keys instead of indexes for
 * adding, replacing or removing views.
 */
public class NamedViewsLayout extends LinearLayout {

    private static final String TAG = "NamedViewsLayout";

    /**
     * Name to child index; for example children a=0, b=1, c=2 after three addNamedView calls in
     * that order.
     */
    HashMap<String, Integer> mapOfPositions = new HashMap<>();

    public NamedViewsLayout(Context context) {
        super(context);
    }

    public NamedViewsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addNamedView(final String viewName,
                             final View view) {
        synchronized (this) {
            try {
                // Lets the gated add and remove overrides below pass through to LinearLayout for
                // the rest of this call.
                isInternal = true;
                // Ensure there is no duplication
                if (mapOfPositions.containsKey(viewName)) {
                    removeNamedView(viewName);
                    // removeNamedView resets the flag when it finishes
                    isInternal = true;
                }
                // The child count before appending is the index the new child will get; with three
                // children, the new one lands at 3.
                final int index = getChildCount();
                mapOfPositions.put(viewName, index);
                addView(view);
            } finally {
                isInternal = false;
            }
        }
    }

    public void replaceNamedView(final String viewName,
                                 final View view) {
        synchronized (this) {
            try {
                isInternal = true;
                // An unknown name is ignored. A known one keeps its position, so its map entry
                // needs no update.
                if (mapOfPositions.containsKey(viewName)) {
                    final int index = mapOfPositions.get(viewName);
                    removeViewAt(index);

                    addView(view, index);
                }
            } finally {
                isInternal = false;
            }
        }
    }

    public void removeNamedView(final String viewName) {
        synchronized (this) {
            try {
                isInternal = true;
                if (mapOfPositions.containsKey(viewName)) {
                    final int posOfView = mapOfPositions.get(viewName);
                    // Every entry at or after the removed position drops by one. Removing b from
                    // a=0, b=1, c=2 gives a=0 and c=1; b is decremented too but is deleted from
                    // the map just below.
                    for (Map.Entry<String, Integer> entry : mapOfPositions.entrySet()) {
                        if (entry.getValue() >= posOfView) {
                            entry.setValue(entry.getValue() - 1);
                        }
                    }
                    removeViewAt(posOfView);
                    mapOfPositions.remove(viewName);
                }
            } finally {
                isInternal = false;
            }
        }
    }

    @Override
    public void removeAllViews() {
        synchronized (this) {
            // Clearing the map here keeps names from pointing at children that no longer exist.
            super.removeAllViews();
            mapOfPositions.clear();
        }
    }

    /**
     * Set only inside the named methods while they hold the lock, and reset in their finally
     * blocks, so it is false whenever no named operation is running.
     */
    private boolean isInternal = false;

    @Override
    public void addView(final View child) {
        synchronized (this) {
            // Outside the named methods the child is not added at all; the only effect is the log
            // line.
            if (isInternal) {
                super.addView(child);
            } else {
                Log.e(TAG, "Illegal access to addView(View child)");
            }
        }
    }

    @Override
    public void addView(final View child, final int index) {
        synchronized (this) {
            if (isInternal) {
                super.addView(child, index);
            } else {
                Log.e(TAG, "Illegal access to  addView(View child, int index)");
            }
        }
    }

    @Override
    public void addView(final View child, final int width, final int height) {
        synchronized (this) {
            if (isInternal) {
                super.addView(child, width, height);
            } else {
                Log.e(TAG, "Illegal access to addView(child, width, height)");
            }
        }
    }

    @Override
    public void addView(final View child, final ViewGroup.LayoutParams params) {
        synchronized (this) {
            if (isInternal) {
                super.addView(child, params);
            } else {
                Log.e(TAG, "Illegal access to addView(View child, ViewGroup.LayoutParams params)");
            }
        }
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        synchronized (this) {
            if (isInternal) {
                super.addView(child, index, params);
            } else {
                Log.e(TAG, "Illegal access to addView(View child, int index, ViewGroup.LayoutParams params)");
            }
        }
    }

    @Override
    public void removeView(final View view) {
        synchronized (this) {
            // Views removed this way would not update the name map, so only the named methods may
            // do it.
            if (isInternal) {
                super.removeView(view);
            } else {
                Log.e(TAG, "Illegal access to removeView(view)");
            }
        }
    }

    @Override
    public void removeViewAt(final int index) {
        synchronized (this) {
            if (isInternal) {
                super.removeViewAt(index);
            } else {
                Log.e(TAG, "Illegal access to removeViewAt(int index)");
            }
        }
    }
}
