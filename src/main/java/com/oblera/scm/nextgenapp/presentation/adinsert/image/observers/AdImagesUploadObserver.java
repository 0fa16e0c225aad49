/*
 * Receives upload results from a use case and marks the matching image FILLED on the view. Errors
 * are logged with their stack trace, and completion disposes the observer. Each callback first
 * runs the UseCaseObserver base behaviour, then its own.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image.observers;

import com.oblera.scm.nextgenapp.domain.core.usecase.UseCaseObserver;
import com.oblera.scm.nextgenapp.domain.model.MediaResponseModel;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesContract;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageViewStatus;

import timber.log.Timber;

public class AdImagesUploadObserver extends UseCaseObserver<MediaResponseModel> {

  private AdImagesContract.AdImagesPresenter adImagesPresenter;
  private AdImagesContract.View view;

  public AdImagesUploadObserver(
      AdImagesContract.AdImagesPresenter adImagesPresenter, AdImagesContract.View view) {
    super();
    this.adImagesPresenter = adImagesPresenter;
    this.view = view;
  }

  @Override
  public void onNext(MediaResponseModel imageResponse) {
    super.onNext(imageResponse);
    // The response model itself is handed to the view, so no URI is passed to pick the slot.
    view.updateImageStatus(imageResponse, AdImageViewStatus.Status.FILLED);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    Timber.d("onError");
    Timber.e(e);
  }

  @Override
  public void onComplete() {
    super.onComplete();
    Timber.d("onComplete");
    // Disposing after completion releases this observer so it takes no further events.
    dispose();
  }
}
