/*
 * Dagger members injector for RemoteListActivity. It holds a provider of the fragment injector;
 * injectMembers takes a value from that provider and writes it into the activity's package-visible
 * field. The static injectSupportFragmentInjector makes the same assignment with a value given by
 * the caller.
 */
package com.oblera.scm.nextgenapp.activities;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RemoteListActivity_MembersInjector implements MembersInjector<RemoteListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public RemoteListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<RemoteListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new RemoteListActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(RemoteListActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(RemoteListActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Writes the field directly, so the field must stay non-private.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
