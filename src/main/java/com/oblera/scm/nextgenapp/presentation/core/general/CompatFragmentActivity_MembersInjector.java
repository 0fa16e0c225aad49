/*
 * Dagger members injector for CompatFragmentActivity. It keeps a provider of the fragment
 * dispatching injector. On each injectMembers call it asks the provider for a value and hands it
 * to DIActivity_MembersInjector's static setter. The field lives on the DIActivity base type, so
 * this class reuses the base injector's setter instead of writing the field itself.
 */
package com.oblera.scm.nextgenapp.presentation.core.general;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompatFragmentActivity_MembersInjector
    implements MembersInjector<CompatFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public CompatFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<CompatFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new CompatFragmentActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CompatFragmentActivity instance) {
    // The instance is passed where a DIActivity is expected, which compiles only because
    // CompatFragmentActivity is a DIActivity subtype.
    DIActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
  }

}
