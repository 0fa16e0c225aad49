/*
 * Handles each ads response by first hiding the progress indicator and then either filling the
 * list or showing the empty state. Errors go to the base observer and then only hide the
 * indicator.
 */
package com.oblera.scm.nextgenapp.presentation.myads.observers;

import com.oblera.scm.nextgenapp.domain.core.usecase.UseCaseObserver;
import com.oblera.scm.nextgenapp.domain.model.ad.MyAdsApiModel;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsContract;

public class GetMyAdsObserver extends UseCaseObserver<MyAdsApiModel> {

    private MyAdsContract.View view;

    public GetMyAdsObserver(MyAdsContract.View view) {
        this.view = view;
    }

    @Override
    public void onNext(MyAdsApiModel adsModel) {
        super.onNext(adsModel);
        view.setProgressIndicator(false);
        // A null list and an empty list both lead to showEmptyList, so populateAds never receives
        // an empty list.
        if(adsModel.ads != null && adsModel.ads.size() != 0) {
            view.populateAds(adsModel.ads);
        } else {
            view.showEmptyList();
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        view.setProgressIndicator(false);
    }
}
