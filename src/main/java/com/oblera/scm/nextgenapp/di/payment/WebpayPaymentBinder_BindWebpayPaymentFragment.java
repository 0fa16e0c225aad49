/*
 * Gives the webpay payment fragment its own PerFragment-scoped injector. The nested Factory takes
 * a fragment instance and returns an injector for it. The abstract binding method accepts that
 * Factory and returns it typed as the wildcard AndroidInjector.Factory.
 */
package com.oblera.scm.nextgenapp.di.payment;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentFragment;

public abstract class WebpayPaymentBinder_BindWebpayPaymentFragment {
  /**
   * The private constructor means the class is never instantiated.
   */
  private WebpayPaymentBinder_BindWebpayPaymentFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebpayPaymentFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface WebpayPaymentFragmentSubcomponent
      extends AndroidInjector<WebpayPaymentFragment> {
    @Override
    void inject(WebpayPaymentFragment instance);

    interface Factory extends AndroidInjector.Factory<WebpayPaymentFragment> {
      @Override
      AndroidInjector<WebpayPaymentFragment> create(WebpayPaymentFragment instance);
    }
  }
}
