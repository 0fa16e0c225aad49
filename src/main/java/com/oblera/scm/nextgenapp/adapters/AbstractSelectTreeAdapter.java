/*
 * Declares the contract for a single-selection adapter that walks a tree one level at a time: it
 * moves down into a position and back up, reports whether either move is possible, names the
 * parent level and writes the selection into a Bundle.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class AbstractSelectTreeAdapter<DataModel, SelectionModel, V extends View> extends AbstractSingleSelectListAdapter<DataModel, SelectionModel, V> {

    public AbstractSelectTreeAdapter(Context context) {
        super(context);
    }

    public abstract String getParentTitle();

    /**
     * Redeclared abstract, so each subclass must supply its own version instead of inheriting the
     * membership check.
     */
    @Override
    public abstract void setCurrentSelection(SelectionModel selection);

    public abstract boolean hasDownLevel(int position);

    public abstract boolean upLevel();

    public abstract boolean hasUpLevel();

    public abstract boolean downLevel(V userView, int position, long Id);

    public abstract void putSelection(int selectedLevel, String category, Bundle selectedArguments);
}
