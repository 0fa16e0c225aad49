/*
 * Uses the same scheme as the full-filter cache but for the car-brand response, with its own data
 * and timestamp keys so the two entries expire independently. put() stamps the current time, and
 * isExpired() deletes both keys once the entry is older than 60 days. getFiltersCarbrand() emits
 * the stored entity, or an error if there is none.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache;

import com.orhanobut.hawk.Hawk;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersCarBrandResponseEntity;

import io.reactivex.Observable;

import timber.log.Timber;

public class HawkFiltersCarbrandCache implements FiltersCarbrandCache {

    private static final String KEY_LAST_CACHE_UPDATE = "key-last-cache-update-carbrand";
    private static final String KEY_FILTERS_CARDBRAND = "key-filters-carbrand";
    private static final long EXPIRATION_IN_DAYS = 60;
    /**
     * The product is computed in long because EXPIRATION_IN_DAYS is long; 60 days is 5,184,000,000
     * ms.
     */
    private static final long EXPIRATION_IN_MILLISECONDS = EXPIRATION_IN_DAYS * 24 * 60 * 60 * 1000;

    @Override public void put(FiltersCarBrandResponseEntity filterCarbrand) {
        Timber.d("Filters carbrand cached through Hawk");
        Hawk.put(KEY_FILTERS_CARDBRAND, filterCarbrand);
        setLastCacheUpdateTimeMillis();
    }

    @Override public Observable<FiltersCarBrandResponseEntity> getFiltersCarbrand() {
        return Observable.create(e -> {
            if (Hawk.contains(KEY_FILTERS_CARDBRAND)) {
                Timber.d("Filters carbrand returned from Hawk");
                e.onNext(Hawk.get(KEY_FILTERS_CARDBRAND));
                e.onComplete();
            } else {
                e.onError(new Error("Filters carbrand not cached"));
            }
        });
    }

    @Override
    public boolean isFilterCarbrandCached() {
        return Hawk.contains(KEY_FILTERS_CARDBRAND);
    }

    @Override public boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        long lastUpdateTime = this.getLastCacheUpdateTimeMilliseconds();

        // A clock set back before the stored time gives a negative age, which never counts as
        // expired. With no timestamp, the age is the whole current time since 1970, far over the
        // limit.
        boolean expired = ((currentTime - lastUpdateTime) > EXPIRATION_IN_MILLISECONDS);

        if (expired) {
            this.clear();
        } else {
            Timber.d("Filters Carbrand cache expires in " + (EXPIRATION_IN_MILLISECONDS - (currentTime - lastUpdateTime)) + " milliseconds");
        }
        return expired;
    }

    @Override public void clear() {
        Hawk.delete(KEY_FILTERS_CARDBRAND);
        Hawk.delete(KEY_LAST_CACHE_UPDATE);
    }

    private long getLastCacheUpdateTimeMilliseconds() {
        if (Hawk.contains(KEY_LAST_CACHE_UPDATE)) {
            return Hawk.get(KEY_LAST_CACHE_UPDATE);
        }
        // 0 stands for never written, which isExpired() turns into expired.
        return 0;
    }

    private void setLastCacheUpdateTimeMillis() {
        Hawk.put(KEY_LAST_CACHE_UPDATE, System.currentTimeMillis());
    }
}
