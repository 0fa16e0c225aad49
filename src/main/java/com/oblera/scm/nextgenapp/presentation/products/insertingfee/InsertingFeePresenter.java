/*
 * Drives the inserting-fee payment screen: it holds the selected ad and a cached product, and
 * either shows payment at once or fetches the product for the ad's category. Results come back
 * through GetInsertingFeeProductObserver, which stores the product via setProduct, so a later
 * loadProduct reuses it. setAd must be called before loadProduct or fetchProduct.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.observer.GetInsertingFeeProductObserver;

public class InsertingFeePresenter extends Presenter<InsertingFeeContract.View>
        implements InsertingFeeContract.InsertingFeePresenter {

    private GetInsertingFeeProduct getInsertingFeeProduct;
    private Ad ad;
    private ProductModel product;

    public InsertingFeePresenter(GetInsertingFeeProduct getInsertingFeeProduct) {
        this.getInsertingFeeProduct = getInsertingFeeProduct;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }

    public void setProduct(ProductModel p) {
        product = p;
    }

    @Override
    public void loadProduct() {
        // Without an ad the error is shown and no fetch starts; this guard also keeps fetchProduct
        // from reading the category of a null ad.
        if (ad == null) {
            getView().showErrorImpossiblePay();
        } else {
            if (product == null) {
                fetchProduct();
            } else {
                getView().showPayment(ad, product);
                getView().showRetry();
            }
        }
    }

    @Override
    public void fetchProduct() {
        getView().showProgress();
        getView().hideRetry();
        getInsertingFeeProduct.execute(new GetInsertingFeeProductObserver(this),
                GetInsertingFeeProduct.Params.forCategory(
                        getAd().category.code));
    }

    @Override
    public void openMyAds() {
        getView().showMyAds();
    }

    @Override
    public void destroy() {
        // Disposing the use case stops a pending fetch from calling back into a destroyed view.
        getInsertingFeeProduct.dispose();
    }
}
