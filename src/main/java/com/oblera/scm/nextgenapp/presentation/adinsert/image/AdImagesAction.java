/*
 * Click callbacks for an image slot: tapping a shown image, or tapping an empty upload slot.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image;

import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageView;

public interface AdImagesAction {

    interface ImageClick {
        void onImageClick(AdImageView model);
        void onUploadClick();
    }
}
