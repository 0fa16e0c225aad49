/*
 * Dagger members injector for DIActivity. It keeps a provider of the fragment dispatching
 * injector, and injectMembers takes one value from it per call. The static setter at the end does
 * the actual field write and is shared with subclass injectors, such as the one for
 * CompatFragmentActivity.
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
public final class DIActivity_MembersInjector implements MembersInjector<DIActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public DIActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<DIActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new DIActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DIActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  // Assigns the field directly, so supportFragmentInjector must not be private: it has to stay
  // visible to this package for the generated code to compile.
  public static void injectSupportFragmentInjector(
      DIActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
