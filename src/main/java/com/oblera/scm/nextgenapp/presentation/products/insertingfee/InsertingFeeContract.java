/*
 * Defines the two sides of the inserting fee screen. The view shows progress, retry, errors, the
 * payment screen and the user's ads. The presenter fetches and loads the product and opens the ads
 * list.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public interface InsertingFeeContract {

  interface View extends Presenter.View {

    void showProgress();

    void hideProgress();

    void showMyAds();

    void showPayment(Ad ad, ProductModel productModel);

    void showRetry();

    void hideRetry();

    void showErrorTryAgain();

    void showErrorImpossiblePay();
  }

  interface InsertingFeePresenter {

    void fetchProduct();

    void loadProduct();

    void openMyAds();
  }
}
