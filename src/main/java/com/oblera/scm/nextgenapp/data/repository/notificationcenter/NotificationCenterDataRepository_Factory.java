/*
 * Dagger factory for NotificationCenterDataRepository. Each get() call fetches a
 * NotificationCenterDataSourceFactory from the stored provider and passes it to a new repository,
 * so the repository is never cached here. create wraps a provider into this factory, and
 * newInstance builds a repository from a factory the caller already holds, bypassing any provider.
 */
package com.oblera.scm.nextgenapp.data.repository.notificationcenter;

import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.NotificationCenterDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenterDataRepository_Factory implements Factory<NotificationCenterDataRepository> {
  private final Provider<NotificationCenterDataSourceFactory> factoryProvider;

  public NotificationCenterDataRepository_Factory(
      Provider<NotificationCenterDataSourceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NotificationCenterDataRepository get() {
    return new NotificationCenterDataRepository(factoryProvider.get());
  }

  public static NotificationCenterDataRepository_Factory create(
      Provider<NotificationCenterDataSourceFactory> factoryProvider) {
    return new NotificationCenterDataRepository_Factory(factoryProvider);
  }

  public static NotificationCenterDataRepository newInstance(
      NotificationCenterDataSourceFactory factory) {
    return new NotificationCenterDataRepository(factory);
  }
}
