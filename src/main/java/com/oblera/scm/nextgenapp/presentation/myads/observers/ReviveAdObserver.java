/*
 * Handles the empty response of a revive call. On success it hides the progress indicator, reports
 * success to the view and then asks the listener to load the ads again. On error it hides the
 * indicator and logs the message at debug level.
 */
package com.oblera.scm.nextgenapp.presentation.myads.observers;

import com.oblera.scm.nextgenapp.domain.core.usecase.UseCaseObserver;
import com.oblera.scm.nextgenapp.models.EmptyResponseApiModel;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsContract;

import timber.log.Timber;

public final class ReviveAdObserver extends UseCaseObserver<EmptyResponseApiModel> {

  private final MyAdsContract.View view;
  private final MyAdsContract.UserActionsListener userActionsListener;

  public ReviveAdObserver(
      final MyAdsContract.View view,
      final MyAdsContract.UserActionsListener userActionsListener) {

    this.view = view;
    this.userActionsListener = userActionsListener;
  }

  @Override
  public void onNext(final EmptyResponseApiModel emptyResponseApiModel) {
    super.onNext(emptyResponseApiModel);
    view.setProgressIndicator(false);
    view.successReviveAd();
    // The reload runs after the success message, so the list is fetched again and shows the
    // revived ad's new state.
    userActionsListener.loadAds();
  }

  @Override
  public void onError(final Throwable throwable) {
    super.onError(throwable);
    view.setProgressIndicator(false);
    Timber.d(throwable.getMessage());
  }
}
