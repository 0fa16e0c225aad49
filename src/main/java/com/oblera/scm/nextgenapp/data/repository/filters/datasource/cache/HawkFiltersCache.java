/*
 * Keeps the full filter response in Hawk under one key and the time it was written under another,
 * and treats the entry as stale 60 days after that write. put() writes both keys and clear()
 * deletes both. isExpired() clears them itself once the age limit is passed.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache;

import com.orhanobut.hawk.Hawk;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterResponseMainEntity;

import io.reactivex.Observable;

import timber.log.Timber;

public class HawkFiltersCache implements FiltersCache {

    private static final String KEY_LAST_CACHE_UPDATE = "key-last-cache-update-filters";
    private static final String KEY_FILTERS = "key-filters";
    private static final long EXPIRATION_IN_DAYS = 60;
    /**
     * EXPIRATION_IN_DAYS is long, so the product, 5,184,000,000 ms, is computed in long
     * arithmetic; that value exceeds the int range.
     */
    private static final long EXPIRATION_IN_MILLISECONDS = EXPIRATION_IN_DAYS * 24 * 60 * 60 * 1000;

    @Override public void put(NewFilterResponseMainEntity filters) {
        Timber.d("Filters cached through Hawk");
        Hawk.put(KEY_FILTERS, filters);
        setLastCacheUpdateTimeMillis();
    }

    @Override public Observable<NewFilterResponseMainEntity> getFilters() {
        // Observable.create defers the Hawk lookup until subscription. A missing entry ends the
        // stream with a java.lang.Error instead of emitting a value.
        return Observable.create(emitter -> {
            if (Hawk.contains(KEY_FILTERS)) {
                Timber.d("Filters returned from Hawk");
                emitter.onNext(Hawk.get(KEY_FILTERS));
                emitter.onComplete();
            } else {
                Timber.d("There is no filters cached");
                emitter.onError(new Error("Filters not cached"));
            }
        });
    }

    @Override
    public boolean isFilterCached() {
        return Hawk.contains(KEY_FILTERS);
    }

    @Override public boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        long lastUpdateTime = this.getLastCacheUpdateTimeMilliseconds();

        // The test is strictly greater, so an entry exactly 60 days old is still valid. For
        // example, an entry saved 10 days ago has an age of 864,000,000 ms, is not expired, and
        // has 4,320,000,000 ms remaining.
        boolean expired = ((currentTime - lastUpdateTime) > EXPIRATION_IN_MILLISECONDS);

        if (expired) {
            this.clear();
        } else {
            Timber.d("Filters cache expires in " + (EXPIRATION_IN_MILLISECONDS - (currentTime - lastUpdateTime)) + " milliseconds");
        }
        return expired;
    }

    @Override public void clear() {
        Hawk.delete(KEY_FILTERS);
        Hawk.delete(KEY_LAST_CACHE_UPDATE);
    }

    private long getLastCacheUpdateTimeMilliseconds() {
        if (Hawk.contains(KEY_LAST_CACHE_UPDATE)) {
            return Hawk.get(KEY_LAST_CACHE_UPDATE);
        }
        return 0;
    }

    private void setLastCacheUpdateTimeMillis() {
        Hawk.put(KEY_LAST_CACHE_UPDATE, System.currentTimeMillis());
    }
}
