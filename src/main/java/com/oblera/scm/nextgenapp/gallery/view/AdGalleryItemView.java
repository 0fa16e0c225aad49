/*
 * Shows a horizontally scrolling strip of gallery ads inside a dynamic ad list row, with snapping
 * at the start edge. setupView inflates the pager layout and configures its RecyclerView once.
 * populate later gives the RecyclerView a new GalleryPagerAdapter built from the item's gallery
 * list.
 */
package com.oblera.scm.nextgenapp.gallery.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.gallery.adapter.GalleryPagerAdapter;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.ListItem;
import com.oblera.scm.nextgenapp.ui.views.DynamicAdView;

public class AdGalleryItemView extends DynamicAdView {
    private RecyclerView pager;

    public AdGalleryItemView(Context context) {
        super(context);
    }

    @Override
    protected View setupView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.gallery_pager, this, false);
        pager = rootView.findViewById(R.id.pager);

        // Without the pager view, the layout manager and snap helper are skipped, and populate
        // will also skip binding.
        if (pager != null) {
            pager.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            // After a fling, the strip settles with an item aligned to the start edge.
            new GravitySnapHelper(Gravity.START).attachToRecyclerView(pager);
        }
        return rootView;
    }

    @Override
    public void bindData(ListItem<AdDetailsApiModel> item, String uniqueId) {
    }

    @Override
    public void populate(ListItem<AdDetailsApiModel> item) {
        super.populate(item);

        // Any missing item, model or gallery list, or a missing pager, leaves the current adapter
        // in place.
        if (item == null || item.getModel() == null || item.getModel().getGallery() == null || pager == null)
            return;

        GalleryPagerAdapter adapter = new GalleryPagerAdapter(item.getModel().getGallery());
        pager.setAdapter(adapter);
    }
}
