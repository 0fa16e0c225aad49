/*
 * Drives the ad image picker screen by turning view events, such as taps on an image or on the
 * upload cell, into calls back on the view. It also runs the upload and removal use cases, whose
 * results come back through observers bound to the view current at call time. The upload observer
 * also gets this presenter, but the removal observer gets only the view. maxImages starts at the
 * configured per-ad default and reaches the label whenever updateAdapter runs.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image;

import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageView;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageViewStatus;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.observers.AdImagesAbortObserver;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.observers.AdImagesUploadObserver;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

import timber.log.Timber;

public class AdImagesPresenter extends Presenter<AdImagesContract.View> implements AdImagesContract.AdImagesPresenter {
    private AdInsertImageUseCase uploadImageUseCase;
    private AbortAdInsertImageUseCase removeImageUseCase;
    /**
     * Read once from the global config when the presenter is built; a later setMaxImages shows on
     * the label only at the next updateAdapter.
     */
    private int maxImages = ConfigContainer.getConfig().getDefaultMaxImagesPerAd();
    private AdInsertContract.ImageListener adInsertImageListener;

    public AdImagesPresenter(AdInsertImageUseCase uploadImageUseCase, AbortAdInsertImageUseCase removeImageUseCase) {
        this.uploadImageUseCase = uploadImageUseCase;
        this.removeImageUseCase = removeImageUseCase;
    }

    public void setAdInsertImageListener(AdInsertContract.ImageListener adInsertImageListener) {
        this.adInsertImageListener = adInsertImageListener;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    @Override
    public void initialize() {
        super.initialize();
        // prepareViews runs before populateImages so the list and label are set up before images
        // fill them; a view must already be attached here or getView() fails.
        getView().prepareViews();
        getView().populateImages();
    }

    @Override
    public void uploadImage(AdInsertImageUseCase.Params params) {
        // A new observer is built on every call and captures the view as it is now.
        uploadImageUseCase.execute(new AdImagesUploadObserver(this, getView()), params);
    }

    @Override
    public void removeImage(AbortAdInsertImageUseCase.Params params) {
        removeImageUseCase.execute(new AdImagesAbortObserver(getView()), params);
    }

    @Override
    public void deleteTemporalFiles() {
        getView().deleteTemporalFiles();
    }

    @Override
    public void updateAdapter() {
        getView().refreshImageAdapter();
        getView().updateLabelMessage(this.maxImages);
    }

    @Override
    public void setEditing(boolean isEditing) {
        Timber.d("Set edit set");
    }

    @Override
    public void onImageClick(AdImageView viewData) {
        // A tap on a still-uploading image opens a wait dialog, and a tap on a finished one opens
        // its options; any other status is only logged.
        switch (viewData.getViewStatus()) {
            case AdImageViewStatus.Status.WAITING:
                getView().showStillLoadingDialog(viewData);
                break;

            case AdImageViewStatus.Status.FILLED:
                getView().showImageOptions(viewData);
                break;

            default:
                Timber.d("Unknown status");
                break;
        }
    }

    @Override
    public void onUploadClick() {
        // The upload tap goes no further than a permission check here; the chooser opens only
        // through openImageChooser.
        getView().checkPermissions();
    }

    @Override
    public void askForPermissions() {
        getView().requestPermissions();
    }

    @Override
    public void openImageChooser() {
        getView().showImageChooser();
    }

    @Override
    public void openFullScreenImage(AdImageView viewData) {
        getView().showFullscreenImage(viewData);
    }


    @Override
    public void selectMainImage(AdImageView viewData) {
        getView().selectAsMainImage(viewData);
    }

    @Override
    public void destroy() {
        // The view is dropped before uploads and removals are disposed; observers made earlier keep the view
        // they were given.
        setView(null);
        uploadImageUseCase.dispose();
        removeImageUseCase.dispose();
    }
}
