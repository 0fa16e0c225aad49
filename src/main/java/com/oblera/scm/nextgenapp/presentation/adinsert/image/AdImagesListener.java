/*
 * Lets other code read, count, clear and cap the ad's images and delete their cached files.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image;

import com.oblera.scm.nextgenapp.models.submodels.MediaData;

import java.util.List;

public interface AdImagesListener {
    List<MediaData> getImagesData();

    int getImagesCount();

    boolean hasImages();

    void clearImages();

    void updateMaxImages(int maxImages);

    void deleteCache();
}
