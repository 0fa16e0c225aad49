/*
 * Runs the combos screen's logic for one Ad. The fragment supplies the view, the Ad and the
 * tracking callbacks, then calls initialize, which prepares the list, posts the page event and
 * starts loading products for the Ad's category. Purchase actions post a type-specific tracking
 * event and ask the view to open payment. destroy disposes the use case and releases the view.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetComboProductList;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;
import com.oblera.scm.nextgenapp.presentation.products.combos.observers.GetCombosObserver;

import javax.inject.Inject;

public class CombosPresenter extends Presenter<CombosContract.View>
    implements CombosContract.UserActionListener {

  private GetComboProductList getComboProductList;
  private Ad ad;
  private CombosContract.EventBusActions eventBusActions;

  @Inject public CombosPresenter(GetComboProductList getComboProductList) {
    this.getComboProductList = getComboProductList;
  }

  public void setAd(Ad ad) {
    this.ad = ad;
  }

  public void setEventBusActions(CombosContract.EventBusActions eventBusActions) {
    this.eventBusActions = eventBusActions;
  }

  /**
   * This needs setView, setAd and setEventBusActions beforehand, because each of the following
   * steps uses one of them.
   */
  @Override public void initialize() {
    super.initialize();
    getView().prepareViews();
    eventBusActions.postEventPageCombo(ad);
    loadProductCombos(ad);
  }

  @Override public void loadProductCombos(Ad ad) {
    getView().setFeedbackVisibility(false);
    // GetCombosObserver receives the view and Ad, so it presumably delivers the results. The
    // request is scoped to the Ad's category code.
    getComboProductList.execute(new GetCombosObserver(getView(), ad),
        GetComboProductList.Params.forCategory(ad.category.code));
  }

  @Override public void comboAd(Ad ad, ProductModel product, String label) {
    // A product with labels needs a selection. A null label only triggers feedback and posts no
    // tracking event.
    if (label == null) {
      getView().showFeedbackSelectLabel();
    } else {
      sendEventBusAction(product.getType());
      getView().showPayment(ad, product, label);
    }
  }

  @Override public void comboAd(Ad ad, ProductModel product) {
    sendEventBusAction(product.getType());
    getView().showPayment(ad, product);
  }

  private void sendEventBusAction(String productType) {
    // Each recognised combo type posts its own event. Any other type posts nothing but still
    // reaches payment.
    switch (productType) {
      case CombosConstants.PRODUCT_TYPE_COMBO_STANDARD:
        eventBusActions.postEventComboStandard(ad);
        break;
      case CombosConstants.PRODUCT_TYPE_COMBO_ADVANCE:
        eventBusActions.postEventComboAdvance(ad);
        break;
      case CombosConstants.PRODUCT_TYPE_COMBO_PREMIUM:
        eventBusActions.postEventComboPremium(ad);
        break;
    }
  }

  @Override public void cancel() {
    eventBusActions.postEventComboAbandon(ad);
  }

  /**
   * Disposing first stops a pending load from calling back, and clearing the view releases the
   * fragment.
   */
  @Override public void destroy() {
    getComboProductList.dispose();
    setView(null);
  }
}
