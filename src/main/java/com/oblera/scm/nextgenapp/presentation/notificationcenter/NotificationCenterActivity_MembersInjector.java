/*
 * Fills the activity's supportFragmentInjector field for Dagger. injectMembers asks the provider
 * for a DispatchingAndroidInjector of fragments on each call and writes it through the static
 * helper, which tests or other injectors can also call directly with an injector already in hand.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NotificationCenterActivity_MembersInjector implements MembersInjector<NotificationCenterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public NotificationCenterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<NotificationCenterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new NotificationCenterActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(NotificationCenterActivity instance) {
    // The provider is queried at injection time rather than at construction, so each injection
    // gets whatever the provider returns then.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(NotificationCenterActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // The field is assigned directly from this class, so it must not be private in the activity.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
