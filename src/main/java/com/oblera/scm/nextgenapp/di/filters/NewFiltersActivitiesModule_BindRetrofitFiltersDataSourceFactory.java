/*
 * Provides the Retrofit filters data source from a BaseApiConfig, the only input the module's
 * bindRetrofitFiltersDataSource receives here. get() fetches the config from its provider and
 * delegates to the static helper, which null-checks the module's result.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory implements Factory<RetrofitFiltersDataSource> {
  private final NewFiltersActivitiesModule module;

  private final Provider<BaseApiConfig> baseApiConfigProvider;

  public NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory(
      NewFiltersActivitiesModule module, Provider<BaseApiConfig> baseApiConfigProvider) {
    this.module = module;
    this.baseApiConfigProvider = baseApiConfigProvider;
  }

  @Override
  public RetrofitFiltersDataSource get() {
    // The config is read from the provider at each call rather than at construction, so each data
    // source is made from whatever config the provider returns at that moment.
    return bindRetrofitFiltersDataSource(module, baseApiConfigProvider.get());
  }

  public static NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory create(
      NewFiltersActivitiesModule module, Provider<BaseApiConfig> baseApiConfigProvider) {
    return new NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory(module, baseApiConfigProvider);
  }

  public static RetrofitFiltersDataSource bindRetrofitFiltersDataSource(
      NewFiltersActivitiesModule instance, BaseApiConfig baseApiConfig) {
    // A null data source stops here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.bindRetrofitFiltersDataSource(baseApiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
