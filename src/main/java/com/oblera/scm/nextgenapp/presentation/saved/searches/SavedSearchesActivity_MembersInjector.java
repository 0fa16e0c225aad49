/*
 * Dagger members injector that holds a provider of the fragment dispatching injector and, on each
 * injectMembers call, takes one value from it and assigns it to the activity's
 * supportFragmentInjector field. The static create and setter methods let generated components
 * build it or set the field directly.
 */
package com.oblera.scm.nextgenapp.presentation.saved.searches;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SavedSearchesActivity_MembersInjector implements MembersInjector<SavedSearchesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public SavedSearchesActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<SavedSearchesActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new SavedSearchesActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SavedSearchesActivity instance) {
    // The provider is queried on every injection, so whether activities share one injector depends
    // on its binding.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(SavedSearchesActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
