/*
 * Fills the injected field of CombosActivity. On each call, injectMembers takes a
 * DispatchingAndroidInjector from its provider and passes it to the static
 * injectSupportFragmentInjector, which writes it into the activity's package-private field.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CombosActivity_MembersInjector implements MembersInjector<CombosActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public CombosActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<CombosActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new CombosActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CombosActivity instance) {
    // The provider is asked on every call, so whether activities share one injector depends on the
    // provider's scope.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(CombosActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // This direct write works only because the field is package-private and this class is in the
    // same package.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
