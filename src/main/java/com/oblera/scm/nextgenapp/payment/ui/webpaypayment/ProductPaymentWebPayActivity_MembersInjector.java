/*
 * Writes the fragment injector into ProductPaymentWebPayActivity. An instance keeps a Provider,
 * and on each injectMembers call it takes a value from the Provider. It then assigns that value
 * straight into the activity's package-private supportFragmentInjector field through the static
 * helper. The direct field write is why that field cannot be private, and create is a factory with
 * the same effect as the constructor.
 */
package com.oblera.scm.nextgenapp.payment.ui.webpaypayment;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProductPaymentWebPayActivity_MembersInjector implements MembersInjector<ProductPaymentWebPayActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public ProductPaymentWebPayActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<ProductPaymentWebPayActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ProductPaymentWebPayActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ProductPaymentWebPayActivity instance) {
    // Calls get() on every injection, so the provider's own scoping decides whether activities
    // share one injector.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(ProductPaymentWebPayActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
