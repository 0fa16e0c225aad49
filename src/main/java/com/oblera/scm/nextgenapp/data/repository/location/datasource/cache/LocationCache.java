/*
 * Contract for the local location store: reads return Observables and put replaces the stored
 * country. In HawkLocationCache, isExpired also clears stale data, so callers check it before
 * isLocationCached.
 */
package com.oblera.scm.nextgenapp.data.repository.location.datasource.cache;

import com.oblera.scm.nextgenapp.data.entity.CommuneEntity;
import com.oblera.scm.nextgenapp.data.entity.CountryEntity;
import com.oblera.scm.nextgenapp.data.entity.RegionEntity;

import io.reactivex.Observable;

import java.util.List;

public interface LocationCache {
  Observable<CountryEntity> getCountry();

  Observable<List<CommuneEntity>> getCommuneList(String regionKey);

  Observable<List<RegionEntity>> getRegionList();

  void put(CountryEntity country);

  boolean isLocationCached();

  boolean isExpired();

  void clear();
}
