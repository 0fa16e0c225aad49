/*
 * Supplies RetrofitAdDetailDataSource instances to Dagger. Each get() asks the injected provider
 * for a BaseApiConfig and passes it to newInstance, so every call builds a new data source rather
 * than reusing one.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitAdDetailDataSource_Factory implements Factory<RetrofitAdDetailDataSource> {
  private final Provider<BaseApiConfig> baseApiConfigProvider;

  public RetrofitAdDetailDataSource_Factory(Provider<BaseApiConfig> baseApiConfigProvider) {
    this.baseApiConfigProvider = baseApiConfigProvider;
  }

  @Override
  public RetrofitAdDetailDataSource get() {
    return newInstance(baseApiConfigProvider.get());
  }

  public static RetrofitAdDetailDataSource_Factory create(
      Provider<BaseApiConfig> baseApiConfigProvider) {
    return new RetrofitAdDetailDataSource_Factory(baseApiConfigProvider);
  }

  /**
   * Builds the data source directly from a BaseApiConfig the caller already holds, without going
   * through a provider.
   */
  public static RetrofitAdDetailDataSource newInstance(BaseApiConfig baseApiConfig) {
    return new RetrofitAdDetailDataSource(baseApiConfig);
  }
}
