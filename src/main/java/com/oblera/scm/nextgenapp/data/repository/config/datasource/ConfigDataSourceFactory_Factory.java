/*
 * Dagger factory that assembles a ConfigDataSourceFactory from two providers: one for the Firebase
 * remote config source and one for the payment config source. get() resolves both providers and
 * passes the results to the constructor. create() builds the factory from providers, and
 * newInstance() builds the result from objects that are already resolved.
 */
package com.oblera.scm.nextgenapp.data.repository.config.datasource;

import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigDataSourceFactory_Factory implements Factory<ConfigDataSourceFactory> {
  private final Provider<FireBaseRemoteConfigDataSource> fireBaseConfigDataSourceProvider;

  private final Provider<PaymentConfigDataSource> paymentConfigDataSourceProvider;

  public ConfigDataSourceFactory_Factory(
      Provider<FireBaseRemoteConfigDataSource> fireBaseConfigDataSourceProvider,
      Provider<PaymentConfigDataSource> paymentConfigDataSourceProvider) {
    this.fireBaseConfigDataSourceProvider = fireBaseConfigDataSourceProvider;
    this.paymentConfigDataSourceProvider = paymentConfigDataSourceProvider;
  }

  @Override
  public ConfigDataSourceFactory get() {
    // Every call resolves both providers again and builds a new ConfigDataSourceFactory. The
    // Firebase source is resolved before the payment source, matching the constructor's parameter
    // order.
    return new ConfigDataSourceFactory(fireBaseConfigDataSourceProvider.get(), paymentConfigDataSourceProvider.get());
  }

  public static ConfigDataSourceFactory_Factory create(
      Provider<FireBaseRemoteConfigDataSource> fireBaseConfigDataSourceProvider,
      Provider<PaymentConfigDataSource> paymentConfigDataSourceProvider) {
    return new ConfigDataSourceFactory_Factory(fireBaseConfigDataSourceProvider, paymentConfigDataSourceProvider);
  }

  // Builds the data source factory from sources that are already resolved, bypassing both
  // providers.
  public static ConfigDataSourceFactory newInstance(
      FireBaseRemoteConfigDataSource fireBaseConfigDataSource,
      PaymentConfigDataSource paymentConfigDataSource) {
    return new ConfigDataSourceFactory(fireBaseConfigDataSource, paymentConfigDataSource);
  }
}
