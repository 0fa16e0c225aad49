/*
 * Supplies AdDetailDataSourceFactory to a Dagger component from providers of the Retrofit ad
 * detail source and the Retrofit trust reputation source. create() only stores the two providers
 * for later get() calls. Each get() reads both providers and hands the instances to newInstance,
 * which calls the factory constructor, so each get() returns a new factory object.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource;

import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitAdDetailDataSource;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitTrustReputationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdDetailDataSourceFactory_Factory implements Factory<AdDetailDataSourceFactory> {
  private final Provider<RetrofitAdDetailDataSource> retrofitAdDetailDataSourceProvider;

  private final Provider<RetrofitTrustReputationDataSource> trustReputationDataSourceProvider;

  public AdDetailDataSourceFactory_Factory(
      Provider<RetrofitAdDetailDataSource> retrofitAdDetailDataSourceProvider,
      Provider<RetrofitTrustReputationDataSource> trustReputationDataSourceProvider) {
    this.retrofitAdDetailDataSourceProvider = retrofitAdDetailDataSourceProvider;
    this.trustReputationDataSourceProvider = trustReputationDataSourceProvider;
  }

  @Override
  public AdDetailDataSourceFactory get() {
    // The order matches the constructor: the ad detail source first, the trust reputation source
    // second.
    return newInstance(retrofitAdDetailDataSourceProvider.get(), trustReputationDataSourceProvider.get());
  }

  public static AdDetailDataSourceFactory_Factory create(
      Provider<RetrofitAdDetailDataSource> retrofitAdDetailDataSourceProvider,
      Provider<RetrofitTrustReputationDataSource> trustReputationDataSourceProvider) {
    return new AdDetailDataSourceFactory_Factory(retrofitAdDetailDataSourceProvider, trustReputationDataSourceProvider);
  }

  // Can be used outside injection to build the factory directly from two data sources.
  public static AdDetailDataSourceFactory newInstance(
      RetrofitAdDetailDataSource retrofitAdDetailDataSource,
      RetrofitTrustReputationDataSource trustReputationDataSource) {
    return new AdDetailDataSourceFactory(retrofitAdDetailDataSource, trustReputationDataSource);
  }
}
