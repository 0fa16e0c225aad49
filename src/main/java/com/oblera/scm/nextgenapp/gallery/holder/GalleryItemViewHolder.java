/*
 * Wraps an AdGalleryItemView as a typed list holder, so a click listener set on the holder also
 * reaches the whole item view.
 */
package com.oblera.scm.nextgenapp.gallery.holder;

import android.view.View;

import com.oblera.scm.nextgenapp.gallery.view.AdGalleryItemView;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;

public class GalleryItemViewHolder extends TypedViewHolder {
    public GalleryItemViewHolder(AdGalleryItemView itemView) {
        super(itemView);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        itemView.setOnClickListener(listener);
    }
}
