/*
 * Handles the single result of cancelling an image upload. On success it takes the emitted image
 * URI, asks the view to remove that image from the screen and then delete its file. Errors are
 * only logged.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image.observers;

import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesContract;

import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public class AdImagesAbortObserver extends DisposableSingleObserver<String> {
  private final AdImagesContract.View view;

  public AdImagesAbortObserver(AdImagesContract.View view) {
    this.view = view;
  }

  @Override
  public void onSuccess(String adImageUri) {
    Timber.d("onSuccess: image upload was cancelled");
    // With no view, success is log-only and nothing is removed or deleted.
    if (view == null) {
      return;
    }
    view.removeImage(adImageUri);
    view.deleteImageFile(adImageUri);
  }

  @Override
  public void onError(Throwable throwable) {
    Timber.d("onError: " + throwable.getMessage());
    if (view == null) {
      return;
    }
  }
}
