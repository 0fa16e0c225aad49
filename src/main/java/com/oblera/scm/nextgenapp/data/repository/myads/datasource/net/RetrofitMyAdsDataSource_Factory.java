/*
 * Dagger factory for RetrofitMyAdsDataSource. get() takes a BaseApiConfig from the provider on
 * every call and constructs a new data source, which also reads the my-ads status list from the
 * app config at that moment. newInstance does the same with a config passed in directly.
 */
package com.oblera.scm.nextgenapp.data.repository.myads.datasource.net;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitMyAdsDataSource_Factory implements Factory<RetrofitMyAdsDataSource> {
  private final Provider<BaseApiConfig> baseApiConfigProvider;

  public RetrofitMyAdsDataSource_Factory(Provider<BaseApiConfig> baseApiConfigProvider) {
    this.baseApiConfigProvider = baseApiConfigProvider;
  }

  @Override
  public RetrofitMyAdsDataSource get() {
    return new RetrofitMyAdsDataSource(baseApiConfigProvider.get());
  }

  public static RetrofitMyAdsDataSource_Factory create(
      Provider<BaseApiConfig> baseApiConfigProvider) {
    return new RetrofitMyAdsDataSource_Factory(baseApiConfigProvider);
  }

  public static RetrofitMyAdsDataSource newInstance(BaseApiConfig baseApiConfig) {
    return new RetrofitMyAdsDataSource(baseApiConfig);
  }
}
