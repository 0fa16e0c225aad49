/*
 * Fills the injected field of LocationActivity. The instance method takes a fresh value from the
 * provider; the static helper assigns a given injector directly. Both write the package-private
 * field, which is why this class must sit in the activity's package.
 */
package com.oblera.scm.nextgenapp.presentation.location;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector
        implements MembersInjector<LocationActivity> {
  /**
   * Queried on every injectMembers call, so whether the same injector is returned each time
   * depends on the provider.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public LocationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new LocationActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(
      LocationActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
