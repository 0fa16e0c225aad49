/*
 * Waits for one ProductModel and passes it, together with the ad given at construction, to the
 * view's payment screen. Success and error both turn the progress indicator off first.
 */
package com.oblera.scm.nextgenapp.presentation.myads.observers;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsContract;

import io.reactivex.observers.DisposableSingleObserver;

public class GetInsertingFeeProductObserver extends DisposableSingleObserver<ProductModel> {

    private Ad ad;
    private MyAdsContract.View view;

    public GetInsertingFeeProductObserver( Ad ad, MyAdsContract.View view) {
    super();
        this.ad = ad;
        this.view = view;
    }

    @Override
    public void onSuccess( ProductModel productModel) {
        view.setProgressIndicator(false);
        view.showPayment(ad, productModel);
    }

    @Override
    public void onError(Throwable e) {
        // On error nothing is shown beyond hiding the indicator.
        view.setProgressIndicator(false);
    }
}
