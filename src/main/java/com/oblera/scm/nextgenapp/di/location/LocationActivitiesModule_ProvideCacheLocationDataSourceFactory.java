/*
 * Builds a CacheLocationDataSource by taking a LocationCache from its provider and passing it to
 * the module's provideCacheLocationDataSource. This class keeps no result, so each get() call runs
 * the module method again.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.CacheLocationDataSource;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.LocationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationActivitiesModule_ProvideCacheLocationDataSourceFactory
    implements Factory<CacheLocationDataSource> {
  private final LocationActivitiesModule module;

  private final Provider<LocationCache> locationCacheProvider;

  public LocationActivitiesModule_ProvideCacheLocationDataSourceFactory(
      LocationActivitiesModule module, Provider<LocationCache> locationCacheProvider) {
    this.module = module;
    this.locationCacheProvider = locationCacheProvider;
  }

  @Override
  public CacheLocationDataSource get() {
    // The cache is fetched from the provider on every call, so whether several data sources share
    // one cache depends on how that provider is scoped.
    return provideCacheLocationDataSource(module, locationCacheProvider.get());
  }

  public static LocationActivitiesModule_ProvideCacheLocationDataSourceFactory create(
      LocationActivitiesModule module, Provider<LocationCache> locationCacheProvider) {
    return new LocationActivitiesModule_ProvideCacheLocationDataSourceFactory(
        module, locationCacheProvider);
  }

  /**
   * Static so the module method can be called with a cache that is already built. A null from the
   * module throws a NullPointerException with the fixed message, so null never enters the graph.
   */
  public static CacheLocationDataSource provideCacheLocationDataSource(
      LocationActivitiesModule instance, LocationCache locationCache) {
    return Preconditions.checkNotNull(
        instance.provideCacheLocationDataSource(locationCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
