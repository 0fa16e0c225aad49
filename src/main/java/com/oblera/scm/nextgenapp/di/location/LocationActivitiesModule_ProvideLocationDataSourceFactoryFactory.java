/*
 * Supplies the LocationDataSourceFactory by resolving three providers and passing the results to
 * the module's provideLocationDataSourceFactory: a Retrofit network data source, a cache data
 * source and the LocationCache itself. The network and cache data sources also take a
 * LocationCache through their own factories. So within one get() call, whether the cache given
 * here is the same object as the ones inside those sources depends on how the LocationCache
 * provider is scoped. The static method guards the result against null.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.data.repository.location.datasource.LocationDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.CacheLocationDataSource;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.LocationCache;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.net.RetrofitLocationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationActivitiesModule_ProvideLocationDataSourceFactoryFactory
    implements Factory<LocationDataSourceFactory> {
  private final LocationActivitiesModule module;

  private final Provider<RetrofitLocationDataSource> retrofitLocationDataSourceProvider;

  private final Provider<CacheLocationDataSource> cacheLocationDataSourceProvider;

  /**
   * Separate from any cache held inside the data sources; the module receives both the cache data
   * source and this cache.
   */
  private final Provider<LocationCache> locationCacheProvider;

  public LocationActivitiesModule_ProvideLocationDataSourceFactoryFactory(
      LocationActivitiesModule module,
      Provider<RetrofitLocationDataSource> retrofitLocationDataSourceProvider,
      Provider<CacheLocationDataSource> cacheLocationDataSourceProvider,
      Provider<LocationCache> locationCacheProvider) {
    this.module = module;
    this.retrofitLocationDataSourceProvider = retrofitLocationDataSourceProvider;
    this.cacheLocationDataSourceProvider = cacheLocationDataSourceProvider;
    this.locationCacheProvider = locationCacheProvider;
  }

  @Override
  public LocationDataSourceFactory get() {
    // Resolution order is network source, cache source, then cache. Each provider may build its
    // own dependencies, so an exception in an earlier one means the later ones are never
    // requested.
    return provideLocationDataSourceFactory(
        module,
        retrofitLocationDataSourceProvider.get(),
        cacheLocationDataSourceProvider.get(),
        locationCacheProvider.get());
  }

  public static LocationActivitiesModule_ProvideLocationDataSourceFactoryFactory create(
      LocationActivitiesModule module,
      Provider<RetrofitLocationDataSource> retrofitLocationDataSourceProvider,
      Provider<CacheLocationDataSource> cacheLocationDataSourceProvider,
      Provider<LocationCache> locationCacheProvider) {
    return new LocationActivitiesModule_ProvideLocationDataSourceFactoryFactory(
        module,
        retrofitLocationDataSourceProvider,
        cacheLocationDataSourceProvider,
        locationCacheProvider);
  }

  /**
   * Static entry point for already-built parts. A null from the module becomes a
   * NullPointerException carrying the fixed message.
   */
  public static LocationDataSourceFactory provideLocationDataSourceFactory(
      LocationActivitiesModule instance,
      RetrofitLocationDataSource retrofitLocationDataSource,
      CacheLocationDataSource cacheLocationDataSource,
      LocationCache locationCache) {
    return Preconditions.checkNotNull(
        instance.provideLocationDataSourceFactory(
            retrofitLocationDataSource, cacheLocationDataSource, locationCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
