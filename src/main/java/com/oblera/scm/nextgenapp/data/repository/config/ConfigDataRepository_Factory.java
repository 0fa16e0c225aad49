/*
 * Dagger factory that builds ConfigDataRepository instances from a provider of
 * ConfigDataSourceFactory.
 */
package com.oblera.scm.nextgenapp.data.repository.config;

import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigDataRepository_Factory implements Factory<ConfigDataRepository> {
  private final Provider<ConfigDataSourceFactory> configDataSourceFactoryProvider;

  public ConfigDataRepository_Factory(
      Provider<ConfigDataSourceFactory> configDataSourceFactoryProvider) {
    this.configDataSourceFactoryProvider = configDataSourceFactoryProvider;
  }

  @Override
  public ConfigDataRepository get() {
    // Each call asks the provider for its dependency and constructs a new repository, so any
    // sharing of the data source factory depends on what the provider returns.
    return new ConfigDataRepository(configDataSourceFactoryProvider.get());
  }

  public static ConfigDataRepository_Factory create(
      Provider<ConfigDataSourceFactory> configDataSourceFactoryProvider) {
    return new ConfigDataRepository_Factory(configDataSourceFactoryProvider);
  }

  // Builds the repository directly from a dependency that is already resolved, without going
  // through a provider.
  public static ConfigDataRepository newInstance(ConfigDataSourceFactory configDataSourceFactory) {
    return new ConfigDataRepository(configDataSourceFactory);
  }
}
