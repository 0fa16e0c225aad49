/*
 * Keeps the filter category list in Hawk storage together with the time of its last write, and
 * considers it stale after 15 days. put writes the list and then the timestamp, so a later
 * isExpired measures age from that write. isExpired also deletes both keys once the limit is
 * passed, which makes later isCategoryListCached and getCategoryList calls report nothing stored
 * until the API source puts a fresh list.
 */
package com.oblera.scm.nextgenapp.data.repository.category.datasource.cache;

import com.orhanobut.hawk.Hawk;
import com.oblera.scm.nextgenapp.data.entity.category.CategoryEntity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import timber.log.Timber;

public class HawkCategoryFilterCache implements CategoryCache {

    private static final String KEY_CATEGORIES_FILTER = "key-categories-filter";
    /**
     * This key differs from the ad-insert cache's timestamp key, so refreshing one list never
     * resets the other's age.
     */
    private static final String KEY_LAST_CACHE_UPDATE = "key-last-cache-update";
    private static final long EXPIRATION_IN_DAYS = 15; // 2x/month
    /**
     * 1000 * 60 * 60 * 24 is 86,400,000 in int arithmetic, then multiplying by the long 15 yields
     * 1,296,000,000 ms.
     */
    private static final long EXPIRATION_IN_MILLISECONDS = 1000 * 60 * 60 * 24 * EXPIRATION_IN_DAYS;

    @Override
    public void put(List<CategoryEntity> categoriesFilter) {
        Timber.d("category list (filter) cached through Hawk");
        Hawk.put(KEY_CATEGORIES_FILTER, categoriesFilter);
        setLastCacheUpdateTimeMillis();
    }

    @Override
    public Single<List<CategoryEntity>> getCategoryList() {
        // The check and read run only when a subscriber attaches, so a clear between creating and
        // subscribing makes this Single fail.
        return Single.create(new SingleOnSubscribe<List<CategoryEntity>>() {
            @Override
            public void subscribe(SingleEmitter<List<CategoryEntity>> emitter) throws Exception {
                if (Hawk.contains(KEY_CATEGORIES_FILTER)) {
                    emitter.onSuccess(Hawk.<List<CategoryEntity>>get(KEY_CATEGORIES_FILTER));
                } else {
                    emitter.onError(new Error("Category list (filter) not cached"));
                }
            }
        });
    }

    @Override
    public boolean isCategoryListCached() {
        return Hawk.contains(KEY_CATEGORIES_FILTER);
    }

    @Override
    public boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        long lastUpdateTimeMillis = getLastCacheUpdateTimeMilliseconds();

        long elapsedMilliseconds = currentTimeMillis - lastUpdateTimeMillis;

        // For example, a list written 20 days ago gives about 1,728,000,000 ms elapsed, which
        // exceeds the limit; a missing timestamp reads as 0, so elapsed equals the current epoch
        // time and the list is expired.
        boolean expired = elapsedMilliseconds > EXPIRATION_IN_MILLISECONDS;

        if (expired) {
            // Both the list and its timestamp are deleted, so the next put starts a fresh 15-day
            // window.
            clear();
        } else {
            Timber.d("Categories cache (filter) expires in " + (EXPIRATION_IN_MILLISECONDS - elapsedMilliseconds)
                    + " milliseconds");
        }

        return expired;
    }

    @Override
    public void clear() {
        Hawk.delete(KEY_CATEGORIES_FILTER);
        Hawk.delete(KEY_LAST_CACHE_UPDATE);
    }

    private long getLastCacheUpdateTimeMilliseconds() {
        // A default of 0 rather than the current time makes a list without a timestamp count as
        // expired.
        return Hawk.contains(KEY_LAST_CACHE_UPDATE) ? Hawk.<Long>get(KEY_LAST_CACHE_UPDATE) : 0L;
    }

    private void setLastCacheUpdateTimeMillis() {
        Hawk.put(KEY_LAST_CACHE_UPDATE, System.currentTimeMillis());
    }

}
