/*
 * Adapts LocationCache to the LocationDataSource contract by returning the cache's country
 * Observable, which in HawkLocationCache fails when no country is stored.
 */
package com.oblera.scm.nextgenapp.data.repository.location.datasource.cache;

import com.oblera.scm.nextgenapp.data.entity.CountryEntity;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.LocationDataSource;

import io.reactivex.Observable;

public class CacheLocationDataSource implements LocationDataSource {

  private final LocationCache locationCache;

  public CacheLocationDataSource(LocationCache locationCache) {
    this.locationCache = locationCache;
  }

  @Override public Observable<CountryEntity> getLocations() {
    return this.locationCache.getCountry();
  }
}
