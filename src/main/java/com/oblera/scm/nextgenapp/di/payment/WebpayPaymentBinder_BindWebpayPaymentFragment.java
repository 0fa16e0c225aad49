package com.oblera.scm.nextgenapp.di.payment;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class WebpayPaymentBinder_BindWebpayPaymentFragment {
  /**
   * Private constructor: this class only holds declarations and is never instantiated.
   */
  private WebpayPaymentBinder_BindWebpayPaymentFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebpayPaymentFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface WebpayPaymentFragmentSubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
