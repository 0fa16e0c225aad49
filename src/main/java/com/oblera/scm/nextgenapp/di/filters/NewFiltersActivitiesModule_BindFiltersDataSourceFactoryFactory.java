/*
 * Supplies the general FiltersDataSourceFactory, built like the car brand wiring but from
 * FiltersCacheDataSource and FiltersCache. get() pulls a Retrofit remote source, a cache-backed
 * local source and the cache from their providers. It then calls the module's
 * bindFiltersDataSourceFactory through the static helper, which turns a null result into an
 * exception.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory implements Factory<FiltersDataSourceFactory> {
  private final NewFiltersActivitiesModule module;

  /**
   * This provider is named as the remote side, and its type is the Retrofit filters data source
   * also taken by the car brand factory.
   */
  private final Provider<RetrofitFiltersDataSource> filtersRemoteDataSourceProvider;

  /**
   * The local side is the cache data source, which
   * NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory builds from a FiltersCache.
   */
  private final Provider<FiltersCacheDataSource> filtersLocalDataSourceProvider;

  private final Provider<FiltersCache> filtersCacheProvider;

  public NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory(
      NewFiltersActivitiesModule module,
      Provider<RetrofitFiltersDataSource> filtersRemoteDataSourceProvider,
      Provider<FiltersCacheDataSource> filtersLocalDataSourceProvider,
      Provider<FiltersCache> filtersCacheProvider) {
    this.module = module;
    this.filtersRemoteDataSourceProvider = filtersRemoteDataSourceProvider;
    this.filtersLocalDataSourceProvider = filtersLocalDataSourceProvider;
    this.filtersCacheProvider = filtersCacheProvider;
  }

  @Override
  public FiltersDataSourceFactory get() {
    // On every call the providers are resolved in argument order: remote, local, then cache. The
    // result is not stored, so each get() asks the module again.
    return bindFiltersDataSourceFactory(module, filtersRemoteDataSourceProvider.get(), filtersLocalDataSourceProvider.get(), filtersCacheProvider.get());
  }

  public static NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory create(
      NewFiltersActivitiesModule module,
      Provider<RetrofitFiltersDataSource> filtersRemoteDataSourceProvider,
      Provider<FiltersCacheDataSource> filtersLocalDataSourceProvider,
      Provider<FiltersCache> filtersCacheProvider) {
    return new NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory(module, filtersRemoteDataSourceProvider, filtersLocalDataSourceProvider, filtersCacheProvider);
  }

  public static FiltersDataSourceFactory bindFiltersDataSourceFactory(
      NewFiltersActivitiesModule instance, RetrofitFiltersDataSource filtersRemoteDataSource,
      FiltersCacheDataSource filtersLocalDataSource, FiltersCache filtersCache) {
    // A null from the module raises a NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(instance.bindFiltersDataSourceFactory(filtersRemoteDataSource, filtersLocalDataSource, filtersCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
