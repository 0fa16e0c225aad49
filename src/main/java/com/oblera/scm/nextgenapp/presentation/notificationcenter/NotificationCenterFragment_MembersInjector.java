/*
 * Sets the fragment's viewModelFactory field for Dagger. injectMembers takes a
 * ViewModelProvider.Factory from the provider on each call and hands it to the static helper,
 * which can also be called with a factory already in hand.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationCenterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationCenterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationCenterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    // The provider is queried only when injection happens, not when this injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NotificationCenterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The fragment's field is written directly, so it cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
