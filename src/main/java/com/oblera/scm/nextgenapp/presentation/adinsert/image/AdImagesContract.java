/*
 * Splits the ad image screen into a presenter and a view. The presenter receives user intents:
 * upload, remove, open full screen, make main, and the permission flow. The view does the Android
 * work and redraws the slot list. EvenBusActions covers registering with the message bus and
 * posting the add-image click event.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image;

import android.content.Intent;

import com.oblera.scm.nextgenapp.domain.model.MediaResponseModel;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageView;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public interface AdImagesContract {
    interface AdImagesPresenter {

        void uploadImage(AdInsertImageUseCase.Params params);

        void removeImage(AbortAdInsertImageUseCase.Params params);

        void openFullScreenImage(AdImageView model);

        void selectMainImage(AdImageView model);

        void onImageClick(AdImageView model);

        void deleteTemporalFiles();

        void setEditing(boolean isEditing);

        void updateAdapter();

        void openImageChooser();

        void onUploadClick();

        void askForPermissions();
    }

    interface View extends Presenter.View {

        void populateImages();

        /**
         * Implementations match the slot by the media's original URI, so it must equal the URI the
         * slot was added with.
         */
        void updateImageStatus(MediaResponseModel media, int statusType);

        void showImageOptions(AdImageView model);

        void showFullscreenImage(AdImageView model);

        void selectAsMainImage(AdImageView model);

        void deleteTemporalFiles();

        void deleteImageFile(String uri);

        /**
         * Either opens the chooser directly or goes through askForPermissions, depending on which
         * permissions are granted.
         */
        void checkPermissions();

        void updateLabelMessage(int maxImages);

        void showImageChooser();

        void refreshImageAdapter();

        void removeImage(String uri);

        void showStillLoadingDialog(AdImageView model);

        void handleImageResult(Intent data);

        void prepareViews();

        void requestPermissions();

        void showErrorSnackMaxImages();
    }

    interface EvenBusActions{
        void register();

        void unregister();

        void postEventClickAdImage();
    }
}
