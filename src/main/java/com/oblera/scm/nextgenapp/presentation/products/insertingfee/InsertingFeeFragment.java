/*
 * Shows the inserting fee screen for one ad and carries out the presenter's view commands. The ad
 * comes from the arguments in onCreate, and the presenter is set up with it in onPreparePresenter.
 * loadProduct then starts the request whose outcome drives progress, retry, error and payment
 * calls back into this fragment. The ad and the product chosen for payment are saved in
 * onSaveInstanceState and read back in onActivityCreated, so they survive recreation.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.vertical.Jobs;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.payment.ui.PaymentYapoActivity;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;
import com.oblera.scm.nextgenapp.utils.Snacks;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class InsertingFeeFragment extends BaseFragment
    implements InsertingFeeContract.View, OnSignedInListener {

  /**
   * Argument key used by newInstance; onCreate reads the ad back from it.
   */
  public static final String PARAM_AD = "param_ad_inserting_fee";
  /**
   * Saved-state keys are kept separate from the argument key so restored values are read only in
   * onActivityCreated.
   */
  private static final String KEY_OUT_STATE_AD = "key_out_state_ad_inserting_fee";
  private static final String KEY_OUT_STATE_PRODUCT_INSERTING_FEE =
      "key_out_state_product_inserting_fee";

  @Inject InsertingFeePresenter presenter;

  @BindView(R.id.inserting_fee_progress) View progress;
  @BindView(R.id.inserting_fee_retry_layout) View retryLayout;
  @BindView(R.id.title) AppCompatTextView title;
  @BindView(R.id.body_first_paragraph) AppCompatTextView firstParagraph;
  @BindView(R.id.body_second_paragraph) AppCompatTextView secondParagraph;

  private Ad selectedAd;
  private ProductModel product;

  public static Fragment newInstance(final Ad ad) {
    Fragment fragment = new InsertingFeeFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(PARAM_AD, ad);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_inserting_fee;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection comes first so presenter is set before any later lifecycle step uses it.
    AndroidSupportInjection.inject(this);

    // When the key is missing, selectedAd stays null. showRetry reads selectedAd.category, so it
    // needs an ad to have arrived here or from saved state.
    if (getArguments() != null && getArguments().containsKey(PARAM_AD)) {
      final Ad ad = getArguments().getParcelable(PARAM_AD);
      selectedAd = ad;
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onPreparePresenter() {
    super.onPreparePresenter();
    initializePresenter();
  }

  /**
   * The view and ad are set before initialize. A product is handed over only when one was kept
   * from an earlier payment, and then loadProduct starts the fetch.
   */
  private void initializePresenter() {
    presenter.setView(this);
    presenter.setAd(selectedAd);
    if (product != null) {
      presenter.setProduct(product);
    }
    presenter.initialize();
    presenter.loadProduct();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Only keys that were saved are read, so an absent ad or product leaves the current field
    // value unchanged.
    if (savedInstanceState != null) {
      Timber.d("Ad was recovered");
      if (savedInstanceState.containsKey(KEY_OUT_STATE_AD)) {
        selectedAd = savedInstanceState.getParcelable(KEY_OUT_STATE_AD);
      }
      if (savedInstanceState.containsKey(KEY_OUT_STATE_PRODUCT_INSERTING_FEE)) {
        Timber.d("Product was recovered");
        product = savedInstanceState.getParcelable(KEY_OUT_STATE_PRODUCT_INSERTING_FEE);
      }
    }
  }

  @OnClick(R.id.btn_retry) void clickRetry() {
    presenter.loadProduct();
  }

  @OnClick(R.id.btn_my_ads) void clickMyAds() {
    presenter.openMyAds();
  }

  @Override
  public void showProgress() {
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progress.setVisibility(View.GONE);
  }

  @Override
  public void showMyAds() {
    // NO_ANIMATION skips the transition, and CLEAR_TOP removes activities above an existing
    // account screen in the task so it is not stacked twice.
    Intent intent = AccountActivity.newIntentToMyaAds(getContext());
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    getActivity().startActivity(intent);
  }

  @Override
  public void showPayment(final Ad ad, final ProductModel productModel) {
    // Storing the product lets it be saved on recreation and handed back to the presenter
    // afterwards.
    product = productModel;
    startActivity(PaymentYapoActivity.newIntent(getActivity(), ad, productModel));
  }

  @Override
  public void showRetry() {
    retryLayout.setVisibility(View.VISIBLE);
    // All three texts are reset to the defaults on each call. The first paragraph is then replaced
    // with the jobs text when the ad's category code counts as a jobs offer.
    title.setText(getString(R.string.inserting_fee_title));
    firstParagraph.setText(getString(R.string.inserting_fee_paragraph_first));
    secondParagraph.setText(getString(R.string.inserting_fee_paragraph_second));
    if (Jobs.isJobsCategoryOffer(selectedAd.category.getCode())) {
      firstParagraph.setText(R.string.inserting_fee_paragraph_first_jobs);
    }
  }

  @Override
  public void hideRetry() {
    retryLayout.setVisibility(View.GONE);
  }

  @Override
  public void showErrorTryAgain() {
    Snacks.show(getActivity(), getString(R.string.inserting_fee_error_pay_retry),
        Snacks.ALERT);
  }

  @Override
  public void showErrorImpossiblePay() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    // The dialog is not cancelable, so the user leaves it through the button that opens my ads.
    builder.setCancelable(false);
    builder.setTitle(R.string.inserting_fee_impossible_pay_title);
    builder.setMessage(R.string.inserting_fee_impossible_pay_msg);
    builder.setPositiveButton(R.string.inserting_fee_impossible_btn_my_ads,
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            presenter.openMyAds();
          }
        });
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        presenter.openMyAds();
      }
    });
    builder.show();
  }

  @Override
  public void onSignedIn() {

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Only non-null values are written, which matches the key checks in onActivityCreated.
    if (selectedAd != null) {
      outState.putParcelable(KEY_OUT_STATE_AD, selectedAd);
    }
    if (product != null) {
      Timber.d("Save product IF");
      outState.putParcelable(KEY_OUT_STATE_PRODUCT_INSERTING_FEE, product);
    }
    super.onSaveInstanceState(outState);
  }
}
