/*
 * Persists one CountryEntity in Hawk key-value storage along with the time it was written. It
 * serves the country, its regions or one region's communes as Observables that emit once and
 * complete, or fail with an Error when the data is absent. put stores the entity and stamps the
 * time, and isExpired compares that stamp with a 60-day window, wiping both keys once it has
 * passed. Readers are therefore expected to call isExpired before reading.
 */
package com.oblera.scm.nextgenapp.data.repository.location.datasource.cache;

import com.orhanobut.hawk.Hawk;
import com.oblera.scm.nextgenapp.data.entity.CommuneEntity;
import com.oblera.scm.nextgenapp.data.entity.CountryEntity;
import com.oblera.scm.nextgenapp.data.entity.RegionEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class HawkLocationCache implements LocationCache {

  private static final String KEY_LOCATION_COUNTRY = "key-location-county";
  private static final String KEY_LAST_CACHE_UPDATE = "key-last-cache-update-location";

  private static final long EXPIRATION_IN_DAYS = 60;
  /**
   * 60 days in milliseconds: 60 × 86,400,000 = 5,184,000,000.
   */
  private static final long EXPIRATION_IN_MILLISECONDS = TimeUnit.MILLISECONDS.convert(EXPIRATION_IN_DAYS, TimeUnit.DAYS);

  @Override public Observable<CountryEntity> getCountry() {
    return Observable.create(observableEmitter -> {
      if (Hawk.contains(KEY_LOCATION_COUNTRY)) {
        Timber.d("Country returned from Hawk");
        observableEmitter.onNext(Hawk.get(KEY_LOCATION_COUNTRY));
        observableEmitter.onComplete();
      } else {
        Timber.d("There is no country cached");
        observableEmitter.onError(new Error("Country not cached"));
      }
    });
  }

  @Override public Observable<List<CommuneEntity>> getCommuneList(String regionKey) {
    return Observable.create(observableEmitter -> {
      if (Hawk.contains(KEY_LOCATION_COUNTRY)) {
        CountryEntity country = Hawk.get(KEY_LOCATION_COUNTRY);
        boolean isRegionListed = false;

        // This is a linear search by region key: the first match emits its communes and completes,
        // and the break prevents any further emission. A null regionKey matches nothing and ends
        // in the Region not found error.
        for (RegionEntity regionEntity : country.getRegionList())
          if (regionEntity.getKey().equals(regionKey)) {
            observableEmitter.onNext(regionEntity.getCommuneList());
            observableEmitter.onComplete();
            isRegionListed = true;
            break;
          }

        if (!isRegionListed)
          observableEmitter.onError(new Error("Region not found"));
      } else {
        observableEmitter.onError(new Error("Country not cached"));
      }
    });
  }

  @Override public Observable<List<RegionEntity>> getRegionList() {
    return Observable.create(observableEmitter -> {
      if (Hawk.contains(KEY_LOCATION_COUNTRY)) {
        CountryEntity country = Hawk.get(KEY_LOCATION_COUNTRY);
        observableEmitter.onNext(country.getRegionList());
        observableEmitter.onComplete();
      } else {
        observableEmitter.onError(new Error("Country not cached"));
      }
    });
  }

  @Override public void put(CountryEntity country) {
    Timber.d("Country cached through Hawk");

    // The timestamp is written right after the country, so every put restarts the 60-day window.
    Hawk.put(KEY_LOCATION_COUNTRY, country);
    setLastCacheUpdateTimeMillis();
  }

  @Override public boolean isLocationCached() {
    return Hawk.contains(KEY_LOCATION_COUNTRY);
  }

  @Override public boolean isExpired() {
    long currentTime = System.currentTimeMillis();
    long lastUpdateTime = getLastCacheUpdateTimeMilliseconds();

    // The comparison is strictly greater-than, so data exactly 60 days old is still valid. With no
    // stamp stored, lastUpdateTime is 0 and the elapsed time is the whole current epoch time,
    // which always exceeds the window.
    boolean expired = ((currentTime - lastUpdateTime) > EXPIRATION_IN_MILLISECONDS);

    // Because expiry clears both keys, isLocationCached returns false after a true result until
    // put is called again.
    if (expired)
      this.clear();
    else
      Timber.d("Location cache expires in " + (EXPIRATION_IN_MILLISECONDS - (currentTime - lastUpdateTime)) + " milliseconds");
    return expired;
  }

  @Override public void clear() {
    Hawk.delete(KEY_LOCATION_COUNTRY);
    Hawk.delete(KEY_LAST_CACHE_UPDATE);
  }

  private long getLastCacheUpdateTimeMilliseconds() {
    // A missing stamp is read as 0, which forces isExpired to report true.
    return Hawk.contains(KEY_LAST_CACHE_UPDATE) ? (long) Hawk.get(KEY_LAST_CACHE_UPDATE) : 0;
  }

  /**
   * Sets in the cache the last time the data is sync'd with the remote version.
   */
  private void setLastCacheUpdateTimeMillis() {
    long currentMillis = System.currentTimeMillis();
    Hawk.put(KEY_LAST_CACHE_UPDATE, currentMillis);
  }
}
