/*
 * Sets the fragment's presenter field for Dagger. injectMembers takes a WebpayPaymentPresenter
 * from the provider on each call and passes it to the static helper.
 */
package com.oblera.scm.nextgenapp.presentation.payment.webpay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebpayPaymentFragment_MembersInjector implements MembersInjector<WebpayPaymentFragment> {
  private final Provider<WebpayPaymentPresenter> presenterProvider;

  public WebpayPaymentFragment_MembersInjector(
      Provider<WebpayPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebpayPaymentFragment> create(
      Provider<WebpayPaymentPresenter> presenterProvider) {
    return new WebpayPaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebpayPaymentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WebpayPaymentFragment instance,
      WebpayPaymentPresenter presenter) {
    // Assigned directly from this class, so the fragment's presenter field must not be private.
    instance.presenter = presenter;
  }
}
