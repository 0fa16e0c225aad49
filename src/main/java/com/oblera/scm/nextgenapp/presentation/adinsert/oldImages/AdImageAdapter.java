/*
 * Keeps the ad's images in an ordered list and shows them as ImportedImageView cells, plus one
 * extra empty cell at the end while the list is below the image cap. bindView chooses a URI for
 * each image and shows its upload status and progress from its MediaUploadState. Each method that
 * changes the list, the cap or the order edits mImages in place and then calls
 * notifyDataSetChanged so the grid redraws.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.oblera.scm.nextgenapp.adapters.BaseListAdapter;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.internal.AdImageData;
import com.oblera.scm.nextgenapp.models.internal.MediaUploadState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AdImageAdapter extends BaseListAdapter<AdImageData, ImportedImageView> {

    private List<AdImageData> mImages;
    /**
     * The cap starts at the configured default, and clear() restores that default.
     */
    private int mMaxImages = ConfigContainer.getConfig().getDefaultMaxImagesPerAd();

    @Inject
    public AdImageAdapter() {
        super();
        mImages = new ArrayList<>();
    }

    @Override
    protected ImportedImageView newView(Context context, ViewGroup parent) {
        return new ImportedImageView(context);
    }

    @Override
    protected void bindView(Context context, ImportedImageView view, AdImageData item, int position) {
        // prefer the generated URI of the upload state over the original URI
        String uri = null;
        if (item != null && item.getState() != null && !TextUtils.isEmpty(item.getState().getGeneratedUri())) {
            uri = item.getState().getGeneratedUri();
        } else if (item != null && !TextUtils.isEmpty(item.getUri())) {
            uri = item.getUri();
        }
        // An image with a URI gets its picture and progress only when its state exists and is past
        // IMAGE_STATUS_NEW; a new or stateless image shows as waiting. The extra cell has a null
        // item and no URI, so its view is left untouched.
        if (!TextUtils.isEmpty(uri) && item.getState() != null && item.getState().getStatus() != MediaUploadState.IMAGE_STATUS_NEW) {
            view.setImage(uri);

            int status = item.getState().getStatus();

            // An uploaded image always shows a full bar (1f), whatever progress its state holds.
            if (status == MediaUploadState.IMAGE_STATUS_UPLOADED) {
                view.setProgressState(status, 1f);
            } else {
                float progress = item.getState().getProgress();
                view.setProgressState(status, progress);
            }
        } else if (!TextUtils.isEmpty(uri)) {
            view.setState(ImportedImageView.STATE_WAITING);
        }
    }

    public void addImage(String uri, MediaUploadState state) {
        mImages.add(new AdImageData(uri, state));
        notifyDataSetChanged();
    }

    public void clear() {
        mImages.clear();
        setMaxImages(ConfigContainer.getConfig().getDefaultMaxImagesPerAd());
        notifyDataSetChanged();
    }

    public int getMaxImages() {
        return mMaxImages;
    }

    public void setMaxImages(int maxImages) {
        mMaxImages = maxImages;
        int size = mImages.size();

        // Trims from the end: with 7 images and a cap of 5, i runs over 5 and 6, so the last two
        // images are removed; a cap at or above the size removes nothing.
        for (int i = maxImages; i < size; i++) {
            mImages.remove(mImages.size() - 1);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 3 images and a cap of 5 this gives 4, the last cell being the add slot; with 5
        // images it gives 5 and no slot.
        if (mImages.size() + 1 <= mMaxImages) {
            return mImages.size() + 1;
        } else {
            return mMaxImages;
        }
    }

    public int getImagesCount() {
        return mImages.size();
    }

    @Override
    public AdImageData getItem(int position) {
        // Positions past the images, such as the add slot, give null.
        if (position >= 0 && position < mImages.size()) return mImages.get(position);

        return null;
    }

    public int getItemIndex(String item) {
        for (int i = 0; i < mImages.size(); i++) {
            // Matches the exact URI string and returns the first match, or -1.
            if (mImages.get(i).getUri().compareTo(item) == 0) return i;
        }
        return -1;
    }

    public void removeImage(String item) {

        for (int i = 0; i < mImages.size(); i++) {
            if (mImages.get(i).getUri().compareTo(item) == 0) {
                mImages.remove(i);
                break;
            }
        }

        // Renumbers every remaining state so its index again equals its list position after the
        // removal.
        for (int i = 0; i < mImages.size(); i++) {
            mImages.get(i).getState().setIndex(i);
        }
        notifyDataSetChanged();
    }

    public void reorderImages(Bundle sortedImages) {

        // The Bundle maps each URI to its new position, so {A:2, B:0, C:1} over [A, B, C] fills
        // tmp as [B, C, A]. If two URIs share an index, the later one overwrites the earlier.
        AdImageData[] tmp = new AdImageData[mImages.size()];

        for (AdImageData image : mImages) {
            if (sortedImages.containsKey(image.getUri()) && sortedImages.getInt(image.getUri()) >= 0
                    && sortedImages.getInt(image.getUri()) < tmp.length) {
                tmp[sortedImages.getInt(image.getUri())] = image;
            }
        }

        mImages.clear();
        Collections.addAll(mImages, tmp);
        // An image the positions leave out, or put out of range or on a shared index, is dropped,
        // as AdActionManager.reorderImages drops it.
        mImages.removeAll(Collections.singleton(null));

        notifyDataSetChanged();
    }

    public void setMainImage(int index) {
        // Moves the chosen image to the front and shifts the ones before it down by one, so index
        // 2 on [A, B, C] gives [C, A, B].
        AdImageData image = mImages.remove(index);
        mImages.add(0, image);
        notifyDataSetChanged();
    }

    public List<AdImageData> getItems() {
        // Returns the backing list itself, so changes made through it do not trigger a redraw.
        return mImages;
    }
}
