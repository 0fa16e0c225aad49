/*
 * Drives BumpFragment. setView and setAd must both come before initialize, which prepares the
 * views and starts the product load. A result reaches the view as populateProducts with the stored
 * Ad, and an error as the retry feedback. destroy disposes the pending load and drops the view.
 */
package com.oblera.scm.nextgenapp.presentation.products.bump;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetBumpProductList;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import timber.log.Timber;

/**
 * Loads the bump products for the ad's category; a chosen product goes to payment.
 */
public class BumpPresenter extends Presenter<BumpPresenter.View> {

    private final GetBumpProductList getBumpProductList;
    private Ad ad;

    public BumpPresenter(GetBumpProductList getBumpProductList) {
        this.getBumpProductList = getBumpProductList;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    @Override public void initialize() {
        super.initialize();
        getView().prepareViews();
        loadProducts();
    }

    public void loadProducts() {
        // Hides earlier error feedback before every try, retries included.
        getView().setFeedbackVisibility(false);
        getBumpProductList.execute(new DisposableSingleObserver<List<ProductModel>>() {
            @Override public void onSuccess(List<ProductModel> products) {
                // Checked because destroy may have detached the view before the result arrived.
                if (getView() != null) getView().populateProducts(ad, products);
            }

            @Override public void onError(Throwable e) {
                Timber.d(e.getMessage());
                if (getView() != null) getView().setFeedbackVisibility(true);
            }
        }, GetBumpProductList.Params.forCategory(ad.category.code));
    }

    public void bumpAd(ProductModel product) {
        getView().showPayment(ad, product);
    }

    @Override public void destroy() {
        getBumpProductList.dispose();
        setView(null);
    }

    public interface View extends Presenter.View {
        void prepareViews();

        void populateProducts(Ad ad, List<ProductModel> products);

        void showPayment(Ad ad, ProductModel product);

        void setFeedbackVisibility(boolean visible);
    }
}
