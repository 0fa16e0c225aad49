/*
 * Sets the injected supportFragmentInjector field of an InsertingFeeActivity from a provider.
 * injectMembers takes a value from the provider each time it runs and hands it to the static
 * injectSupportFragmentInjector. That method assigns the field directly, which works because the
 * field is package-visible and this class is in the same package.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InsertingFeeActivity_MembersInjector implements MembersInjector<InsertingFeeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public InsertingFeeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<InsertingFeeActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new InsertingFeeActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(InsertingFeeActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(InsertingFeeActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
