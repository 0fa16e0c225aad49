/*
 * Fills the activity's fragment-injector field. injectMembers takes one DispatchingAndroidInjector
 * from the provider and writes it through the static helper, which assigns the package-visible
 * field directly. The static create and injectSupportFragmentInjector entry points let callers
 * build the injector or set the field without an instance.
 */
package com.oblera.scm.nextgenapp.presentation.myads;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyAdsActivity_MembersInjector implements MembersInjector<MyAdsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public MyAdsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<MyAdsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new MyAdsActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MyAdsActivity instance) {
    // The provider is asked on every call, so whether one injector instance is shared depends on
    // how the provider is bound.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(
      MyAdsActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
