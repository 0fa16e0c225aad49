/*
 * Presenter for the ad-insert image step, which passes the user's choosing, sorting, deleting,
 * main-image and upload actions to the view and to an AdActionManager. The manager keeps the
 * images in a map keyed by URI string. Only the upload use case comes through the constructor; the
 * action manager, image listener and event-bus actions come through setters and are used without
 * null checks, so they must be set before the methods that touch them run. initialize prepares the
 * abort dialog and fills the selector, and destroy detaches the view before disposing the use
 * case. checkUris collects the picked URIs from an intent and adds each new one while the
 * category's image limit, or the configured default, has room.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.oblera.scm.nextgenapp.P;
import com.oblera.scm.nextgenapp.backend.managers.AdActionManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

import java.util.ArrayList;
import java.util.List;

public class AdImagesPresenter extends Presenter<AdImagesContract.View> implements AdImagesContract.AdImagesPresenter {

    /**
     * Holds the image map that every add, remove, reorder and limit check reads; stays null until
     * setAdActionManager is called.
     */
    private AdActionManager adActionManager;
    private AdInsertImageUseCase uploadImageUseCase;
    private AdInsertContract.ImageListener adInsertImageListener;
    private AdImagesContract.EvenBusActions eventBusActions;

    public AdImagesPresenter(AdInsertImageUseCase uploadImage) {
        this.uploadImageUseCase = uploadImage;
    }

    public void setEventBusActions(AdImagesContract.EvenBusActions eventBusActions) {
        this.eventBusActions = eventBusActions;
    }

    @Override
    public void initialize() {
        super.initialize();
        getView().prepareAbortDialog();
        loadForm();
    }

    @Override
    public void openImageChooser() {
        getView().showImageChooser();
    }

    @Override
    public void sortImages(Intent data) {

        // Reordering runs only when the result intent carries the positions bundle; otherwise the
        // manager is left alone and only an error snackbar shows.
        if (data != null && data.getExtras().containsKey(P.Fragments.AD_IMAGE_POSITIONS)) {

            Bundle positions = data.getBundleExtra(P.Fragments.AD_IMAGE_POSITIONS);
            // The manager is reordered first, so the view redraws with the same positions the
            // manager now holds.
            adActionManager.reorderImages(positions);
            getView().showReorderedImages(positions);

        } else {
            getView().showSnackReorderImageError();
        }
    }

    @Override
    public void openFullScreenImage(int position) {
        getView().showFullScreenImage(position);
    }

    @Override
    public void selectMainImage(int position) {
        adActionManager.setMainImage(position);
        getView().updateMainImage(position);
    }

    @Override
    public void deleteImage(String imgUrl) {
        adActionManager.removeImage(imgUrl);
        // The view gets the entries left after removal, so it redraws from the manager's current
        // map instead of tracking deletions itself.
        getView().removeImage(imgUrl, adActionManager.getImageList().entrySet());

        // The listener learns whether any image remains; for example, deleting the only image
        // reports false and deleting one of three reports true.
        if (adActionManager.getImageList() == null || adActionManager.getImageList().isEmpty()) {
            adInsertImageListener.setImagesCondition(false);
        } else {
            adInsertImageListener.setImagesCondition(true);
        }

    }

    @Override
    public void destroy() {
        setView(null);
        uploadImageUseCase.dispose();
    }

    public void checkPermissions() {
        getView().showPermissions();
        // Posts the click event after asking for permissions, so eventBusActions must already be
        // set.
        eventBusActions.postEventClickAdImage();
    }

    public void uploadImage(Uri uri) {
        // The observer is given this presenter and the view attached at the moment of the call.
        uploadImageUseCase.execute(new UploadAdImageObserver(this, getView()), makeParam(uri));
    }

    private AdInsertImageUseCase.Params makeParam(Uri uri) {
        return AdInsertImageUseCase.Params.imageData(uri);
    }

    public void checkUris(Intent intent, Uri uri) {

        List<Uri> allIntentUris = getIntentUris(intent, uri);

        if (!allIntentUris.isEmpty()) {

            // The limit is the manager's category maximum when a category is set, otherwise the
            // app-wide default from the config.
            int maxImagesCount = (adActionManager.getCategory() != null) ? adActionManager.getCategory().getMaxImages() : ConfigContainer.getConfig().getDefaultMaxImagesPerAd();

            // Example: 3 picked plus 8 already held against a limit of 10 gives 11 > 10, so the
            // max-images snackbar shows and only the first 2 picks are added.
            if (allIntentUris.size() + adActionManager.getImageList().size() > maxImagesCount) {
                getView().showSnackMaxImagesError();
            }

            // A URI already in the map brings up the rejection dialog and is skipped, a new one is
            // added only while the map is below the limit, and any others are dropped after the
            // snackbar above.
            for (Uri singleUri : allIntentUris) {

                if (adActionManager.getImageList().containsKey(singleUri.toString())) {
                    getView().showRejectedImageDialog();
                } else if (adActionManager.getImageList().size() < maxImagesCount) {
                    adActionManager.addImage(singleUri.toString());
                    getView().showAddedImage(singleUri.toString());
                }
            }
        }
    }

    /**
     * Gathers URIs from clip data, then the data URI (skipped when already gathered), then
     * EXTRA_STREAM, so one URI can still appear
     * more than once. The imageUri argument is a fallback, used only when the intent is null or
     * yields nothing.
     */
    private List<Uri> getIntentUris(Intent intent, Uri imageUri) {

        List<Uri> uris = new ArrayList<>();

        if (intent != null) {

            if (intent.getClipData() != null) {
                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                    ClipData.Item item = intent.getClipData().getItemAt(i);
                    uris.add(item.getUri());
                }
            }

            if (intent.getData() != null && !uris.contains(intent.getData())) {
                uris.add(intent.getData());
            }

            if (intent.hasExtra(Intent.EXTRA_STREAM)) {
                // Senders can put EXTRA_STREAM as a list or as a single Uri; the list form is
                // tried first and the single form is read when the list comes back null.
                ArrayList<Uri> streamUris = intent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (streamUris != null) {
                    for (Uri uri : streamUris) {
                        uris.add(uri);
                    }
                } else {
                    Uri streamUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (streamUri != null) {
                        uris.add(streamUri);
                    }
                }
            }

        }

        if (uris.isEmpty() && imageUri != null) {
            uris.add(imageUri);
        }

        return uris;
    }

    public void loadForm() {
        // Only asks the view to build its selector; no manager data is read here.
        getView().populateImageSelector();
    }

    public void setAdActionManager(AdActionManager adActionManager) {
        this.adActionManager = adActionManager;
    }

    public void setAdInsertImageListener(AdInsertContract.ImageListener adInsertImageListener) {
        this.adInsertImageListener = adInsertImageListener;
    }

}
