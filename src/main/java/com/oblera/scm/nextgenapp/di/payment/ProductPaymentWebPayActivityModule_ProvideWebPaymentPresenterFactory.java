/*
 * Builds the webpay payment presenter by calling the held module with one post-payment use case
 * and one payment-detail use case. get() draws both use cases from their providers, while the
 * static provideWebPaymentPresenter takes instances the caller already holds. Both paths pass the
 * module's result through Preconditions.checkNotNull, so a null presenter throws a
 * NullPointerException here instead of reaching the screen.
 */
package com.oblera.scm.nextgenapp.di.payment;

import com.oblera.scm.nextgenapp.domain.usecase.payment.GetWebpayPaymentDetail;
import com.oblera.scm.nextgenapp.domain.usecase.payment.PostWebpayPayment;
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductPaymentWebPayActivityModule_ProvideWebPaymentPresenterFactory
    implements Factory<WebpayPaymentPresenter> {
  /**
   * The module that actually creates the presenter; this class only gathers its arguments.
   */
  private final ProductPaymentWebPayActivityModule module;

  private final Provider<PostWebpayPayment> postWebpayPaymentProvider;

  private final Provider<GetWebpayPaymentDetail> webpayPaymentDetailProvider;

  public ProductPaymentWebPayActivityModule_ProvideWebPaymentPresenterFactory(
      ProductPaymentWebPayActivityModule module,
      Provider<PostWebpayPayment> postWebpayPaymentProvider,
      Provider<GetWebpayPaymentDetail> webpayPaymentDetailProvider) {
    this.module = module;
    this.postWebpayPaymentProvider = postWebpayPaymentProvider;
    this.webpayPaymentDetailProvider = webpayPaymentDetailProvider;
  }

  /**
   * Nothing is cached. Each call resolves both providers again and asks the module for a
   * presenter, so whether repeated calls share an instance depends on the providers and the
   * module.
   */
  @Override
  public WebpayPaymentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideWebPaymentPresenter(
            postWebpayPaymentProvider.get(), webpayPaymentDetailProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments in a new factory; no provider is resolved until get() runs.
   */
  public static ProductPaymentWebPayActivityModule_ProvideWebPaymentPresenterFactory create(
      ProductPaymentWebPayActivityModule module,
      Provider<PostWebpayPayment> postWebpayPaymentProvider,
      Provider<GetWebpayPaymentDetail> webpayPaymentDetailProvider) {
    return new ProductPaymentWebPayActivityModule_ProvideWebPaymentPresenterFactory(
        module, postWebpayPaymentProvider, webpayPaymentDetailProvider);
  }

  /**
   * Calls the module directly with ready instances, with the same null check as get().
   */
  public static WebpayPaymentPresenter provideWebPaymentPresenter(
      ProductPaymentWebPayActivityModule instance,
      PostWebpayPayment postWebpayPayment,
      GetWebpayPaymentDetail webpayPaymentDetail) {
    return Preconditions.checkNotNull(
        instance.provideWebPaymentPresenter(postWebpayPayment, webpayPaymentDetail),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
