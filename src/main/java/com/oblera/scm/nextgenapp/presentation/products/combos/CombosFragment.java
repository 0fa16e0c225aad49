/*
 * Shows the combo products for one Ad and acts as the View of CombosPresenter. The Ad comes from
 * the arguments set by newInstance. initializePresenter wires the view, the Ad and the tracking
 * callbacks into the presenter, then starts it, which prepares the list and loads products. Taps
 * on a row's buy button reach the presenter through actionListener, and the presenter calls back
 * to open payment or show feedback. The tracking methods map each callback to one EventType posted
 * with EventPostHandler.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.payment.ui.PaymentYapoActivity;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;
import com.oblera.scm.nextgenapp.presentation.core.SpaceItemDecorator;
import com.oblera.scm.nextgenapp.presentation.core.SupportBackAction;
import com.oblera.scm.nextgenapp.presentation.products.ProductActions;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.Snacks;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class CombosFragment extends BaseFragment
    implements CombosContract.View, SupportBackAction, CombosContract.EventBusActions {

  /**
   * The same key is used by newInstance and initializePresenter.
   */
  private final static String ARG_AD = "argAd";
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.layout_feedback) View feedback;
  @Inject CombosPresenter presenter;
  private Ad ad;
  /**
   * Row clicks are forwarded to the presenter together with this fragment's ad field, which
   * initializePresenter sets.
   */
  private ProductActions.ComboClick actionListener = new ProductActions.ComboClick() {

    @Override public void onProductClick(ProductModel product, String action) {
      presenter.comboAd(ad, product, action);
    }

    @Override public void onProductClick(ProductModel product) {
      presenter.comboAd(ad, product);
    }
  };

  public static Fragment newInstance(Ad ad) {
    Fragment fragment = new CombosFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(ARG_AD, ad);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so presenter is set before later lifecycle callbacks
    // use it.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_product_combos;
  }

  @Override protected void onPreparePresenter() {
    super.onPreparePresenter();
    initializePresenter();
  }

  /**
   * The order matters. setView must come first because initialize calls getView().prepareViews(),
   * and the event bus actions must be set before initialize posts the page event. Without an Ad
   * argument, the presenter is never initialized and the list stays empty.
   */
  private void initializePresenter() {
    presenter.setView(this);

    if (getArguments() != null && getArguments().containsKey(ARG_AD)) {
      ad = getArguments().getParcelable(ARG_AD);
      presenter.setAd(ad);
      presenter.setEventBusActions(this);
      presenter.initialize();
    }
  }

  @Override public void prepareViews() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

    // getDimension returns pixels as a float, which is truncated to an int for the item spacing.
    int height = (int) getResources().getDimension(R.dimen.divider_height);
    SpaceItemDecorator itemDecoration =
        new SpaceItemDecorator(height);

    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setNestedScrollingEnabled(false);
  }

  @Override public void populateProductsCombos(Ad ad, List<ProductModel> productModelList) {

    // Load results can arrive after the fragment is detached. The isAdded check drops them so no
    // adapter is set on a detached view.
    if (ad == null || actionListener == null || !isAdded()) {
      return;
    }

    // A new adapter is built on each load, so a retry replaces the whole list, including the
    // informational row.
    CombosAdapter combosAdapter = new CombosAdapter(productModelList, actionListener, ad);
    recyclerView.setAdapter(combosAdapter);
  }

  @Override public void showPayment(Ad ad, ProductModel product, String label) {
    // The selected label code travels to the payment screen together with the Ad and the product.
    startActivity(PaymentYapoActivity.newIntent(getActivity(), ad, product, label));
  }

  @Override public void showPayment(Ad ad, ProductModel product) {
    startActivity(PaymentYapoActivity.newIntent(getActivity(), ad, product));
  }

  @Override public void showFeedbackSelectLabel() {
    // Shown when the buy button is pressed on a product with labels but none is selected.
    Snacks.show(getActivity(), getString(R.string.feedback_combo_label_selection), Snacks.ALERT);
  }

  @Override public void setFeedbackVisibility(boolean visibility) {
    if (visibility) {
      feedback.setVisibility(View.VISIBLE);
    } else {
      feedback.setVisibility(View.GONE);
    }
  }

  /**
   * Retry reloads with the stored Ad. loadProductCombos hides the feedback layout before the
   * request starts.
   */
  @OnClick(R.id.btn_retry) void clickRetry() {
    presenter.loadProductCombos(ad);
  }

  // LISTENERS RELATED TO TRACKING
  @Override public void postEventComboStandard(Ad ad) {
    // Each tracking callback posts exactly one EventType with the Ad.
    EventPostHandler.postBusEvent(EventType.CLICK_COMBO_STANDARD, ad);
  }

  @Override public void postEventComboAdvance(Ad ad) {
    EventPostHandler.postBusEvent(EventType.CLICK_COMBO_ADVANCE, ad);
  }

  @Override public void postEventComboPremium(Ad ad) {
    EventPostHandler.postBusEvent(EventType.CLICK_COMBO_PREMIUM, ad);
  }

  @Override public void postEventComboAbandon(Ad ad) {
    EventPostHandler.postBusEvent(EventType.CLICK_COMBO_CANCEL, ad);
  }

  @Override public void postEventPageCombo(Ad ad) {
    EventPostHandler.postBusEvent(EventType.PAGE_COMBO, ad);
  }

  /**
   * The presenter disposes its use case and drops the view before the fragment is torn down, so
   * late results are not delivered to it.
   */
  @Override public void onDestroy() {
    presenter.destroy();
    super.onDestroy();
  }

  /**
   * Only the abandon event is posted here. CombosActivity then performs the default back
   * behaviour.
   */
  @Override public void onBackPressed() {
    presenter.cancel();
  }
}
