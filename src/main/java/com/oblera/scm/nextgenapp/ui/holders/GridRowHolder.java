/*
 * Holds one grid row whose item view is a LinearLayout.
 */
package com.oblera.scm.nextgenapp.ui.holders;

import android.widget.LinearLayout;

public class GridRowHolder extends TypedViewHolder<LinearLayout> {


    public GridRowHolder(final LinearLayout view) {
        super(view);
    }
}
