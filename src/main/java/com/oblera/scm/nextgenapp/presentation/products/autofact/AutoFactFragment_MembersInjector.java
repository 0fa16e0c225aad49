/*
 * Dagger's MembersInjector for AutoFactFragment. It holds a Provider of the product use case, and
 * injectMembers reads it and passes the value to the fragment's setter. The static helpers do the
 * same without an instance.
 */
package com.oblera.scm.nextgenapp.presentation.products.autofact;

import com.oblera.scm.nextgenapp.domain.usecase.product.GetAutoFactProduct;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AutoFactFragment's injected lateinit property through its setter.
 */
public final class AutoFactFragment_MembersInjector implements MembersInjector<AutoFactFragment> {
  private final Provider<GetAutoFactProduct> getAutoFactProductProvider;

  public AutoFactFragment_MembersInjector(Provider<GetAutoFactProduct> getAutoFactProductProvider) {
    this.getAutoFactProductProvider = getAutoFactProductProvider;
  }

  public static MembersInjector<AutoFactFragment> create(
      Provider<GetAutoFactProduct> getAutoFactProductProvider) {
    return new AutoFactFragment_MembersInjector(getAutoFactProductProvider);
  }

  @Override
  public void injectMembers(AutoFactFragment instance) {
    injectGetAutoFactProduct(instance, getAutoFactProductProvider.get());
  }

  public static void injectGetAutoFactProduct(AutoFactFragment instance,
      GetAutoFactProduct getAutoFactProduct) {
    // Only the setter is called, so the property must expose a setter this class can reach.
    instance.setGetAutoFactProduct(getAutoFactProduct);
  }
}
