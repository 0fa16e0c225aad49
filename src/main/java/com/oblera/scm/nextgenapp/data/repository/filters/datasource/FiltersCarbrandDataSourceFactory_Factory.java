/*
 * Builds FiltersCarbrandDataSourceFactory instances through Dagger's Factory interface from three
 * javax.inject providers. It holds the providers rather than the objects, so each dependency is
 * looked up only when get() is called.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource;

import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersCarbrandDataSourceFactory_Factory
  implements Factory<FiltersCarbrandDataSourceFactory> {
  private final Provider<RetrofitFiltersDataSource> retrofitFiltersDataSourceProvider;

  private final Provider<FiltersCarbrandCacheDataSource> filtersCarbrandCacheDataSourceProvider;

  private final Provider<FiltersCarbrandCache> filtersCarbrandCacheProvider;

  /**
   * Stores the providers as given; none of them is invoked here.
   */
  public FiltersCarbrandDataSourceFactory_Factory(
      Provider<RetrofitFiltersDataSource> retrofitFiltersDataSourceProvider,
      Provider<FiltersCarbrandCacheDataSource> filtersCarbrandCacheDataSourceProvider,
      Provider<FiltersCarbrandCache> filtersCarbrandCacheProvider) {
    this.retrofitFiltersDataSourceProvider = retrofitFiltersDataSourceProvider;
    this.filtersCarbrandCacheDataSourceProvider = filtersCarbrandCacheDataSourceProvider;
    this.filtersCarbrandCacheProvider = filtersCarbrandCacheProvider;
  }

  /**
   * Each call constructs a new FiltersCarbrandDataSourceFactory and asks every provider again, so
   * whether the dependencies are shared between calls depends entirely on what the providers
   * return.
   */
  @Override
  public FiltersCarbrandDataSourceFactory get() {
    return new FiltersCarbrandDataSourceFactory(
        retrofitFiltersDataSourceProvider.get(),
        filtersCarbrandCacheDataSourceProvider.get(),
        filtersCarbrandCacheProvider.get());
  }

  /**
   * Wraps the three providers without calling them; nothing is resolved until get().
   */
  public static FiltersCarbrandDataSourceFactory_Factory create(
      Provider<RetrofitFiltersDataSource> retrofitFiltersDataSourceProvider,
      Provider<FiltersCarbrandCacheDataSource> filtersCarbrandCacheDataSourceProvider,
      Provider<FiltersCarbrandCache> filtersCarbrandCacheProvider) {
    return new FiltersCarbrandDataSourceFactory_Factory(
        retrofitFiltersDataSourceProvider,
        filtersCarbrandCacheDataSourceProvider,
        filtersCarbrandCacheProvider);
  }

  /**
   * Builds the factory straight from ready instances, skipping the providers, in the constructor's
   * argument order: network source, cache source, cache.
   */
  public static FiltersCarbrandDataSourceFactory newInstance(
      RetrofitFiltersDataSource retrofitFiltersDataSource,
      FiltersCarbrandCacheDataSource filtersCarbrandCacheDataSource,
      FiltersCarbrandCache filtersCarbrandCache) {
    return new FiltersCarbrandDataSourceFactory(
        retrofitFiltersDataSource, filtersCarbrandCacheDataSource, filtersCarbrandCache);
  }
}
