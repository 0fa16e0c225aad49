/*
 * Decides, on each request, where locations are read from. The cache-backed source is used when
 * the shared LocationCache holds an unexpired country, and the network source is used otherwise.
 * Both sources and the cache are injected once and reused.
 */
package com.oblera.scm.nextgenapp.data.repository.location.datasource;

import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.CacheLocationDataSource;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.LocationCache;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.net.RetrofitLocationDataSource;

public class LocationDataSourceFactory {

  private final RetrofitLocationDataSource retrofitLocationDataSource;
  private final CacheLocationDataSource cacheLocationDataSource;
  private final LocationCache locationCache;

  public LocationDataSourceFactory(RetrofitLocationDataSource retrofitLocationDataSource,
      CacheLocationDataSource cacheLocationDataSource, LocationCache locationCache) {
    this.retrofitLocationDataSource = retrofitLocationDataSource;
    this.cacheLocationDataSource = cacheLocationDataSource;
    this.locationCache = locationCache;
  }

  private LocationDataSource provideApiDataSource() {
    return retrofitLocationDataSource;
  }

  private LocationDataSource provideCacheDataSource() {
    return cacheLocationDataSource;
  }

  public LocationDataSource provideDataSource() {
    // isExpired runs first and, in HawkLocationCache, deletes stale data as a side effect; when it
    // returns true, the && skips isLocationCached and the network source is returned. If nothing
    // was ever stored, the missing timestamp reads as 0, so the cache counts as expired.
    return (!this.locationCache.isExpired() && this.locationCache.isLocationCached()) ? provideCacheDataSource() : provideApiDataSource();
  }
}
