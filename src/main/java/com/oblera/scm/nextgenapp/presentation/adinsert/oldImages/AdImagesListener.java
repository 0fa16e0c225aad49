/*
 * Lets a host pass in an AdActionManager and read, cap or clear the ad's image count.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import com.oblera.scm.nextgenapp.backend.managers.AdActionManager;

public interface AdImagesListener {
    void setAdActionManager(AdActionManager adActionManager);

    int getImagesCount();

    void updateMaxImages(int imagesCount);

    void clearImages();
}
