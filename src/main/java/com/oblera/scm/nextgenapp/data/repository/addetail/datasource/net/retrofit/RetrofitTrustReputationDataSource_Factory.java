/*
 * Supplies RetrofitTrustReputationDataSource instances to Dagger, wired to a
 * TrustAndReputationService. create wraps the provider once. Each later get() asks that provider
 * for a service and builds a new data source through newInstance, so whether the service instance
 * is shared depends on the provider's scoping.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitTrustReputationDataSource_Factory implements Factory<RetrofitTrustReputationDataSource> {
  private final Provider<TrustAndReputationService> trustAndReputationServiceProvider;

  public RetrofitTrustReputationDataSource_Factory(
      Provider<TrustAndReputationService> trustAndReputationServiceProvider) {
    this.trustAndReputationServiceProvider = trustAndReputationServiceProvider;
  }

  @Override
  public RetrofitTrustReputationDataSource get() {
    return newInstance(trustAndReputationServiceProvider.get());
  }

  public static RetrofitTrustReputationDataSource_Factory create(
      Provider<TrustAndReputationService> trustAndReputationServiceProvider) {
    return new RetrofitTrustReputationDataSource_Factory(trustAndReputationServiceProvider);
  }

  /**
   * Builds the data source directly from a service the caller already holds, without going through
   * a provider.
   */
  public static RetrofitTrustReputationDataSource newInstance(
      TrustAndReputationService trustAndReputationService) {
    return new RetrofitTrustReputationDataSource(trustAndReputationService);
  }
}
