/*
 * Builds NotificationCenterViewModel objects for Dagger. get pulls a GetNotificationCenter from
 * the provider and passes it to newInstance, which calls the view model constructor. create wraps
 * a provider in this factory.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter.model;

import com.oblera.scm.nextgenapp.domain.usecase.notificationcenter.GetNotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenterViewModel_Factory implements Factory<NotificationCenterViewModel> {
  private final Provider<GetNotificationCenter> getNotificationCenterProvider;

  public NotificationCenterViewModel_Factory(
      Provider<GetNotificationCenter> getNotificationCenterProvider) {
    this.getNotificationCenterProvider = getNotificationCenterProvider;
  }

  @Override
  public NotificationCenterViewModel get() {
    // A new view model is created on every call, with the dependency fetched from the provider
    // each time.
    return newInstance(getNotificationCenterProvider.get());
  }

  public static NotificationCenterViewModel_Factory create(
      Provider<GetNotificationCenter> getNotificationCenterProvider) {
    return new NotificationCenterViewModel_Factory(getNotificationCenterProvider);
  }

  public static NotificationCenterViewModel newInstance(
      GetNotificationCenter getNotificationCenter) {
    return new NotificationCenterViewModel(getNotificationCenter);
  }
}
