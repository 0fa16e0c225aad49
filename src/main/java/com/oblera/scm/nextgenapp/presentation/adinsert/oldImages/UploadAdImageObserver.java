package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import com.oblera.scm.nextgenapp.domain.core.usecase.UseCaseObserver;
import com.oblera.scm.nextgenapp.domain.model.MediaResponseModel;

import timber.log.Timber;

/**
 * Follows one image upload started by the old ad-images presenter; it logs the result and
 * disposes itself when the upload completes.
 */
public class UploadAdImageObserver extends UseCaseObserver<MediaResponseModel> {

    public UploadAdImageObserver(AdImagesPresenter presenter, AdImagesContract.View view) {
    }

    @Override
    public void onNext(MediaResponseModel imageResponse) {
        super.onNext(imageResponse);
        Timber.d("image uploaded");
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Timber.e(e);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        dispose();
    }
}
