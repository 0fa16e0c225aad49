/*
 * Defines the three roles of the combos screen. CombosFragment implements View and
 * EventBusActions, and CombosPresenter implements UserActionListener. The presenter drives the
 * screen through View and reports tracking through EventBusActions, while the fragment sends user
 * input through UserActionListener.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

import java.util.List;

public class CombosContract {

  public interface View extends Presenter.View {

    void prepareViews();

    void populateProductsCombos(com.oblera.scm.nextgenapp.models.submodels.Ad ad,
        List<ProductModel> productModelList);

    /**
     * This overload is for products that offer labels. The label is the code the user selected.
     */
    void showPayment(com.oblera.scm.nextgenapp.models.submodels.Ad ad, ProductModel product,
        String label);

    void showPayment(com.oblera.scm.nextgenapp.models.submodels.Ad ad, ProductModel product);

    void showFeedbackSelectLabel();

    void setFeedbackVisibility(boolean visibility);
  }

  public interface UserActionListener {

    void loadProductCombos(com.oblera.scm.nextgenapp.models.submodels.Ad ad);

    /**
     * A null label means no label was selected. The presenter answers that with
     * showFeedbackSelectLabel instead of opening payment.
     */
    void comboAd(com.oblera.scm.nextgenapp.models.submodels.Ad ad, ProductModel product,
        String label);

    void comboAd(com.oblera.scm.nextgenapp.models.submodels.Ad ad, ProductModel product);

    void cancel();
  }

  public interface EventBusActions {

    void postEventComboStandard(Ad ad);

    void postEventComboAdvance(Ad ad);

    void postEventComboPremium(Ad ad);

    void postEventComboAbandon(Ad ad);

    void postEventPageCombo(Ad ad);
  }
}
