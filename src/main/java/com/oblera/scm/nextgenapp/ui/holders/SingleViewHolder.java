/*
 * Holds a single ViewGroup as its item view.
 */
package com.oblera.scm.nextgenapp.ui.holders;

import android.view.ViewGroup;

public class SingleViewHolder extends TypedViewHolder {


    public SingleViewHolder(final ViewGroup view) {
        super(view);
    }
}
