/*
 * Builds NotificationCenterViewModelFactory objects for Dagger. get asks the provider for a
 * GetNotificationCenter and passes it to newInstance, which calls the constructor. create wraps a
 * provider in this factory, and newInstance works alone when the dependency is already available.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter;

import com.oblera.scm.nextgenapp.domain.usecase.notificationcenter.GetNotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenterViewModelFactory_Factory implements Factory<NotificationCenterViewModelFactory> {
  private final Provider<GetNotificationCenter> getNotificationCenterProvider;

  public NotificationCenterViewModelFactory_Factory(
      Provider<GetNotificationCenter> getNotificationCenterProvider) {
    this.getNotificationCenterProvider = getNotificationCenterProvider;
  }

  @Override
  public NotificationCenterViewModelFactory get() {
    // Each call builds a new object; nothing is cached here.
    return newInstance(getNotificationCenterProvider.get());
  }

  public static NotificationCenterViewModelFactory_Factory create(
      Provider<GetNotificationCenter> getNotificationCenterProvider) {
    return new NotificationCenterViewModelFactory_Factory(getNotificationCenterProvider);
  }

  public static NotificationCenterViewModelFactory newInstance(
      GetNotificationCenter getNotificationCenter) {
    return new NotificationCenterViewModelFactory(getNotificationCenter);
  }
}
