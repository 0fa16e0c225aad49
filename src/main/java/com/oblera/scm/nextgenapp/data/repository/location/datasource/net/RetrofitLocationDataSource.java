/*
 * Fetches region data as CountryEntity items over HTTP and stores each emitted item in the
 * LocationCache before handing it on, so the cache fills only when a subscriber runs the request.
 */
package com.oblera.scm.nextgenapp.data.repository.location.datasource.net;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.entity.CountryEntity;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.LocationDataSource;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.LocationCache;

import io.reactivex.Observable;

import timber.log.Timber;

public class RetrofitLocationDataSource extends BaseApiClient<RetrofitLocationService> implements LocationDataSource {

    private final LocationCache locationCache;

    public RetrofitLocationDataSource(BaseApiConfig baseApiConfig, LocationCache locationCache) {
        super(baseApiConfig);
        this.locationCache = locationCache;
    }

    @Override public Observable<CountryEntity> getLocations() {
        // The map returns the object it received unchanged; on a request error this lambda never
        // runs, so the cache keeps what it held before.
        return getApiService(0).getLocations().map(countryEntityApiModel -> {
                    Timber.d("Save country in cache");
                    locationCache.put(countryEntityApiModel);
                    return countryEntityApiModel;
                }
        );
    }
}
