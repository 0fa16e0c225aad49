/*
 * Dagger factory for NotificationCenterDataSourceFactory, the object that the
 * NotificationCenterDataRepository constructor takes. get() asks the provider for a
 * RetrofitNotificationCenterDataSource on every call and wraps it in a new
 * NotificationCenterDataSourceFactory. Whether those calls share one data source is decided by the
 * provider, not here.
 */
package com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource;

import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net.RetrofitNotificationCenterDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenterDataSourceFactory_Factory implements Factory<NotificationCenterDataSourceFactory> {
  private final Provider<RetrofitNotificationCenterDataSource> retrofitNotificationCenterDataSourceProvider;

  public NotificationCenterDataSourceFactory_Factory(
      Provider<RetrofitNotificationCenterDataSource> retrofitNotificationCenterDataSourceProvider) {
    this.retrofitNotificationCenterDataSourceProvider = retrofitNotificationCenterDataSourceProvider;
  }

  @Override
  public NotificationCenterDataSourceFactory get() {
    // Each call returns a fresh NotificationCenterDataSourceFactory, and nothing here keeps it, so
    // any reuse has to come from a caching wrapper around this factory.
    return new NotificationCenterDataSourceFactory(retrofitNotificationCenterDataSourceProvider.get());
  }

  public static NotificationCenterDataSourceFactory_Factory create(
      Provider<RetrofitNotificationCenterDataSource> retrofitNotificationCenterDataSourceProvider) {
    return new NotificationCenterDataSourceFactory_Factory(retrofitNotificationCenterDataSourceProvider);
  }

  public static NotificationCenterDataSourceFactory newInstance(
      RetrofitNotificationCenterDataSource retrofitNotificationCenterDataSource) {
    return new NotificationCenterDataSourceFactory(retrofitNotificationCenterDataSource);
  }
}
