/*
 * Dagger members injector for SavedAdsActivity. It keeps a provider of the fragment injector, and
 * each injectMembers call takes one value from it and writes it into the activity's
 * package-private supportFragmentInjector field. create is a static shortcut for the constructor.
 */
package com.oblera.scm.nextgenapp.presentation.saved.ads;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SavedAdsActivity_MembersInjector implements MembersInjector<SavedAdsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public SavedAdsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<SavedAdsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new SavedAdsActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SavedAdsActivity instance) {
    // Calls get() on every injection rather than caching a value, so each activity instance
    // receives whatever the provider supplies at that moment.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Static form of the field write; it assigns whatever it is handed, with no check of its own.
   */
  public static void injectSupportFragmentInjector(
      SavedAdsActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
