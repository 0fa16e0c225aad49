/*
 * Dagger factory for MyAdsDataSourceFactory. create stores a provider of RetrofitMyAdsDataSource,
 * and each get() call pulls a data source from that provider and wraps it in a new
 * MyAdsDataSourceFactory. Whether the wrapped source is shared depends on the provider.
 * newInstance builds the same object from a data source passed in directly, with no provider
 * involved.
 */
package com.oblera.scm.nextgenapp.data.repository.myads.datasource;

import com.oblera.scm.nextgenapp.data.repository.myads.datasource.net.RetrofitMyAdsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAdsDataSourceFactory_Factory implements Factory<MyAdsDataSourceFactory> {
  private final Provider<RetrofitMyAdsDataSource> retrofitMyAdsDataSourceProvider;

  public MyAdsDataSourceFactory_Factory(
      Provider<RetrofitMyAdsDataSource> retrofitMyAdsDataSourceProvider) {
    this.retrofitMyAdsDataSourceProvider = retrofitMyAdsDataSourceProvider;
  }

  @Override
  public MyAdsDataSourceFactory get() {
    return new MyAdsDataSourceFactory(retrofitMyAdsDataSourceProvider.get());
  }

  public static MyAdsDataSourceFactory_Factory create(
      Provider<RetrofitMyAdsDataSource> retrofitMyAdsDataSourceProvider) {
    return new MyAdsDataSourceFactory_Factory(retrofitMyAdsDataSourceProvider);
  }

  public static MyAdsDataSourceFactory newInstance(
      RetrofitMyAdsDataSource retrofitMyAdsDataSource) {
    return new MyAdsDataSourceFactory(retrofitMyAdsDataSource);
  }
}
