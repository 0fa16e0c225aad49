/*
 * Fills the activity's injected fields. injectMembers takes one presenter and one fragment
 * injector from its providers and assigns them directly to the activity's package-visible fields.
 * The static inject methods set a single field without needing an injector instance, and create
 * builds an injector from the two providers.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdInsertActivity_MembersInjector implements MembersInjector<AdInsertActivity> {
  private final Provider<AdInsertActivityPresenter> presenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AdInsertActivity_MembersInjector(
      Provider<AdInsertActivityPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<AdInsertActivity> create(
      Provider<AdInsertActivityPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AdInsertActivity_MembersInjector(presenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AdInsertActivity instance) {
    // Providers are asked again on every call, so whether the activity gets a fresh or shared
    // presenter depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectPresenter(
      AdInsertActivity instance, AdInsertActivityPresenter presenter) {
    // A direct field write, possible because the field is non-private and in the same package.
    instance.presenter = presenter;
  }

  public static void injectSupportFragmentInjector(
      AdInsertActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
