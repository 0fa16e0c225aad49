/*
 * Base holder for list rows whose item view is a ViewGroup. It defines view-type constants for
 * rows and lets callers swap the content view placed inside that container.
 */
package com.oblera.scm.nextgenapp.ui.holders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TypedViewHolder<V extends ViewGroup> extends RecyclerView.ViewHolder implements View.OnClickListener {


    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_BANNER = 4;
    public static final int TYPE_ITEM_POLE = 6;
    public static final int TYPE_GALLERY = 7;

    public TypedViewHolder(final V view) {
        super(view);
    }


    public ViewGroup getView() {
        return (ViewGroup) itemView;
    }


    public void setContentView(final View contentView) {
        if (contentView != null) {
            // Skips the work when the content is already the first child, so rebinding the same
            // view does not remove and re-add it.
            if (getView().getChildCount() == 0 || !getView().getChildAt(0).equals(contentView)) {
                getView().removeAllViews();
                // A view that still has another parent is not added, and the container is left
                // empty.
                if (contentView.getParent() == null) {
                    getView().addView(contentView);
                }
            }
        } else {
            // Null content clears the container.
            getView().removeAllViews();
        }
    }

    @Override
    public void onClick(
            final View v) {

        // Override it in subclasses
    }

    public void setOnClickListener(final View.OnClickListener onClickListener) {
        itemView.setOnClickListener(onClickListener);
    }

}
