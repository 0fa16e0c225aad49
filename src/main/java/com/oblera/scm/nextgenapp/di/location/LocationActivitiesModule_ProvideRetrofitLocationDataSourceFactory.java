/*
 * Supplies the RetrofitLocationDataSource from a BaseApiConfig and a LocationCache, passed in that
 * order to the module's provideRetrofitLocationDataSource. The network source receives the cache
 * directly, so both it and CacheLocationDataSource depend on LocationCache. Whether they see one
 * instance depends on how that provider is scoped.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.LocationCache;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.net.RetrofitLocationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationActivitiesModule_ProvideRetrofitLocationDataSourceFactory
    implements Factory<RetrofitLocationDataSource> {
  private final LocationActivitiesModule module;

  private final Provider<BaseApiConfig> baseApiConfigProvider;

  private final Provider<LocationCache> locationCacheProvider;

  public LocationActivitiesModule_ProvideRetrofitLocationDataSourceFactory(
      LocationActivitiesModule module,
      Provider<BaseApiConfig> baseApiConfigProvider,
      Provider<LocationCache> locationCacheProvider) {
    this.module = module;
    this.baseApiConfigProvider = baseApiConfigProvider;
    this.locationCacheProvider = locationCacheProvider;
  }

  @Override
  public RetrofitLocationDataSource get() {
    // The config resolves before the cache. Nothing is kept here, so each call builds a new data
    // source through the module.
    return provideRetrofitLocationDataSource(
        module, baseApiConfigProvider.get(), locationCacheProvider.get());
  }

  public static LocationActivitiesModule_ProvideRetrofitLocationDataSourceFactory create(
      LocationActivitiesModule module,
      Provider<BaseApiConfig> baseApiConfigProvider,
      Provider<LocationCache> locationCacheProvider) {
    return new LocationActivitiesModule_ProvideRetrofitLocationDataSourceFactory(
        module, baseApiConfigProvider, locationCacheProvider);
  }

  /**
   * Rejects a null result with the fixed message, so a missing network source fails at provision
   * time.
   */
  public static RetrofitLocationDataSource provideRetrofitLocationDataSource(
      LocationActivitiesModule instance,
      BaseApiConfig baseApiConfig,
      LocationCache locationCache) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitLocationDataSource(baseApiConfig, locationCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
