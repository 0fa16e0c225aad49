/*
 * Groups the three interfaces of the ad-image screen. View is what the presenter drives to show
 * the chooser, added, removed or reordered images, the main image, permissions, dialogs and error
 * snackbars. EvenBusActions registers with and unregisters from an event bus and posts an ad-image
 * click. AdImagesPresenter takes the screen's actions, such as sorting from a result Intent,
 * choosing the main image by index and deleting by path.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import android.content.Intent;
import android.os.Bundle;

import com.oblera.scm.nextgenapp.models.internal.MediaUploadState;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

import java.util.Map;
import java.util.Set;

public class AdImagesContract {
    public interface View extends Presenter.View{
        void populateImageSelector();

        void showImageChooser();

        void showAddedImage(String generatedUri);

        void removeImage(String path, Set<Map.Entry<String, MediaUploadState>> pendingUploadImages);

        void showReorderedImages(Bundle bundle);

        void updateMainImage(int position);

        void showFullScreenImage(int index);

        void showPermissions();

        void prepareAbortDialog();

        void showSnackMaxImagesError();

        void showSnackReorderImageError();

        void showRejectedImageDialog();
    }

    public interface EvenBusActions{

        void register();

        void unregister();

        void postEventClickAdImage();
    }

    public interface AdImagesPresenter{
        void openImageChooser();

        void sortImages(Intent data);

        void selectMainImage(int index);

        void deleteImage(String path);

        void openFullScreenImage(int index);
    }
}
