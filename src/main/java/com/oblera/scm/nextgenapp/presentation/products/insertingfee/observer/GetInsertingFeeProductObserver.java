/*
 * Receives the single result of the product fetch started by InsertingFeePresenter.fetchProduct
 * and updates that presenter's view. Progress is hidden on every path, and then either the payment
 * details or a try-again error appear.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee.observer;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeePresenter;

import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public class GetInsertingFeeProductObserver
        extends DisposableSingleObserver<ProductModel> {

    private final InsertingFeePresenter presenter;

    public GetInsertingFeeProductObserver(InsertingFeePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onSuccess(ProductModel productModel) {
        presenter.getView().hideProgress();
        // The product is cached even when it is null, so after a null result the next loadProduct
        // fetches again.
        presenter.setProduct(productModel);

        if (productModel == null) {
            presenter.getView().showErrorTryAgain();
        } else {
            presenter.getView()
                    .showPayment(presenter.getAd(), productModel);
            presenter.getView().showRetry();
        }
    }

    /**
     * On failure the cached product is left unchanged and the message is only logged at debug
     * level.
     */
    @Override public void onError(Throwable e) {
        Timber.d(e.getMessage());
        presenter.getView().hideProgress();
        presenter.getView().showRetry();
        presenter.getView().showErrorTryAgain();
    }
}
