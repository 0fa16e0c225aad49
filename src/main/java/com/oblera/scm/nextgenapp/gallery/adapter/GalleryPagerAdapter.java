/*
 * Feeds a list of ad detail models to a RecyclerView. It inflates the gallery item layout for each
 * row and hands the model at that position to a GalleryPageViewHolder to render.
 */
package com.oblera.scm.nextgenapp.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.gallery.holder.GalleryPageViewHolder;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;

import java.util.ArrayList;
import java.util.List;

public class GalleryPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AdDetailsApiModel> galleryItems;

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
     * null. A non-null list is stored by reference, so later changes to it show through.
     */
    public GalleryPagerAdapter(List<AdDetailsApiModel> galleryItems) {
        this.galleryItems = galleryItems == null ? new ArrayList<>() : galleryItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_item_ad, parent, false);
        return new GalleryPageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is guarded, so a holder of any other type is left unbound.
        if (holder instanceof GalleryPageViewHolder) {
            ((GalleryPageViewHolder)holder).render(galleryItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return galleryItems.size();
    }

}
