/*
 * Supplies a FiltersCarbrandCacheDataSource to Dagger by asking the injected provider for a
 * FiltersCarbrandCache and handing it to the module's bindFiltersCarbrandCacheDataSource. The
 * instance get() and the static bind method share one path, so every object returned here has
 * passed the same null check.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory implements Factory<FiltersCarbrandCacheDataSource> {
  private final NewFiltersActivitiesModule module;

  private final Provider<FiltersCarbrandCache> filtersCarbrandCacheProvider;

  public NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory(
      NewFiltersActivitiesModule module, Provider<FiltersCarbrandCache> filtersCarbrandCacheProvider) {
    this.module = module;
    this.filtersCarbrandCacheProvider = filtersCarbrandCacheProvider;
  }

  @Override
  public FiltersCarbrandCacheDataSource get() {
    // The cache is fetched from the provider on every call and nothing is kept here, so whether
    // two calls share a cache depends only on how that provider is bound.
    return bindFiltersCarbrandCacheDataSource(module, filtersCarbrandCacheProvider.get());
  }

  public static NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory create(
      NewFiltersActivitiesModule module, Provider<FiltersCarbrandCache> filtersCarbrandCacheProvider) {
    return new NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory(module, filtersCarbrandCacheProvider);
  }

  public static FiltersCarbrandCacheDataSource bindFiltersCarbrandCacheDataSource(
      NewFiltersActivitiesModule instance, FiltersCarbrandCache filtersCarbrandCache) {
    // A null result from the module fails fast with a NullPointerException carrying this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.bindFiltersCarbrandCacheDataSource(filtersCarbrandCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
