/*
 * Builds the FiltersCarbrandDataSourceFactory by collecting three dependencies and passing them to
 * the module's bindFiltersCarbrandDataSourceFactory: a Retrofit filters data source, a car brand
 * cache data source and the car brand cache itself. get() resolves each provider at call time and
 * routes through the static bind method, which rejects a null from the module. The cache data
 * source built by NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory also takes
 * a FiltersCarbrandCache, so that type reaches this factory both directly and as that source's
 * input.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersCarbrandDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory implements Factory<FiltersCarbrandDataSourceFactory> {
  private final NewFiltersActivitiesModule module;

  private final Provider<RetrofitFiltersDataSource> retrofitFiltersDSProvider;

  private final Provider<FiltersCarbrandCacheDataSource> filtersCarbrandCacheDSProvider;

  private final Provider<FiltersCarbrandCache> filtersCarbrandCacheProvider;

  /**
   * Providers are stored as given and first used in get(), so nothing is resolved when the factory
   * is constructed.
   */
  public NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory(
      NewFiltersActivitiesModule module,
      Provider<RetrofitFiltersDataSource> retrofitFiltersDSProvider,
      Provider<FiltersCarbrandCacheDataSource> filtersCarbrandCacheDSProvider,
      Provider<FiltersCarbrandCache> filtersCarbrandCacheProvider) {
    this.module = module;
    this.retrofitFiltersDSProvider = retrofitFiltersDSProvider;
    this.filtersCarbrandCacheDSProvider = filtersCarbrandCacheDSProvider;
    this.filtersCarbrandCacheProvider = filtersCarbrandCacheProvider;
  }

  @Override
  public FiltersCarbrandDataSourceFactory get() {
    // Java evaluates the arguments left to right, so the remote source is requested first, then
    // the cache data source, then the cache. A provider that throws stops the later ones from
    // being asked.
    return bindFiltersCarbrandDataSourceFactory(module, retrofitFiltersDSProvider.get(), filtersCarbrandCacheDSProvider.get(), filtersCarbrandCacheProvider.get());
  }

  public static NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory create(
      NewFiltersActivitiesModule module,
      Provider<RetrofitFiltersDataSource> retrofitFiltersDSProvider,
      Provider<FiltersCarbrandCacheDataSource> filtersCarbrandCacheDSProvider,
      Provider<FiltersCarbrandCache> filtersCarbrandCacheProvider) {
    return new NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory(module, retrofitFiltersDSProvider, filtersCarbrandCacheDSProvider, filtersCarbrandCacheProvider);
  }

  public static FiltersCarbrandDataSourceFactory bindFiltersCarbrandDataSourceFactory(
      NewFiltersActivitiesModule instance, RetrofitFiltersDataSource retrofitFiltersDataSource,
      FiltersCarbrandCacheDataSource filtersCarbrandCacheDataSource,
      FiltersCarbrandCache filtersCarbrandCache) {
    // Once the module's return value is known not to be null, it is passed through unchanged.
    return Preconditions.checkNotNull(instance.bindFiltersCarbrandDataSourceFactory(retrofitFiltersDataSource, filtersCarbrandCacheDataSource, filtersCarbrandCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
