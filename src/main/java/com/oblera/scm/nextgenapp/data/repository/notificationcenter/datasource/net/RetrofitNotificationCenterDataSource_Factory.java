/*
 * Dagger-style factory that builds a RetrofitNotificationCenterDataSource around a BaseApiConfig.
 * Each get() call asks the provider for a config and constructs a new data source, so this factory
 * caches no instance. create() wraps a provider for use in the graph, while newInstance() takes an
 * already obtained config and skips the provider.
 */
package com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitNotificationCenterDataSource_Factory implements Factory<RetrofitNotificationCenterDataSource> {
  private final Provider<BaseApiConfig> baseApiConfigProvider;

  public RetrofitNotificationCenterDataSource_Factory(Provider<BaseApiConfig> baseApiConfigProvider) {
    this.baseApiConfigProvider = baseApiConfigProvider;
  }

  @Override
  public RetrofitNotificationCenterDataSource get() {
    return new RetrofitNotificationCenterDataSource(baseApiConfigProvider.get());
  }

  public static RetrofitNotificationCenterDataSource_Factory create(
      Provider<BaseApiConfig> baseApiConfigProvider) {
    return new RetrofitNotificationCenterDataSource_Factory(baseApiConfigProvider);
  }

  public static RetrofitNotificationCenterDataSource newInstance(BaseApiConfig baseApiConfig) {
    return new RetrofitNotificationCenterDataSource(baseApiConfig);
  }
}
