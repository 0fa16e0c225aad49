/*
 * Dagger-style factory for RetrofitProfileDataSource. Each get() call asks the provider for a
 * BaseApiConfig and constructs a new data source from it. create() wraps the provider, while
 * newInstance() builds directly from a config the caller already holds.
 */
package com.oblera.scm.nextgenapp.data.repository.profile.net;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitProfileDataSource_Factory implements Factory<RetrofitProfileDataSource> {
  private final Provider<BaseApiConfig> baseApiConfigProvider;

  public RetrofitProfileDataSource_Factory(Provider<BaseApiConfig> baseApiConfigProvider) {
    this.baseApiConfigProvider = baseApiConfigProvider;
  }

  @Override
  public RetrofitProfileDataSource get() {
    return new RetrofitProfileDataSource(baseApiConfigProvider.get());
  }

  public static RetrofitProfileDataSource_Factory create(
      Provider<BaseApiConfig> baseApiConfigProvider) {
    return new RetrofitProfileDataSource_Factory(baseApiConfigProvider);
  }

  public static RetrofitProfileDataSource newInstance(BaseApiConfig baseApiConfig) {
    return new RetrofitProfileDataSource(baseApiConfig);
  }
}
