/*
 * Keeps the ad-insert category list in Hawk storage together with its write time, and treats it as
 * stale 15 days after the last put. put stores the list, then the timestamp. isExpired compares
 * the elapsed time with the limit and deletes both keys once it is passed.
 */
package com.oblera.scm.nextgenapp.data.repository.category.datasource.cache;

import com.orhanobut.hawk.Hawk;
import com.oblera.scm.nextgenapp.data.entity.category.CategoryEntity;

import io.reactivex.Single;

import java.util.List;

import timber.log.Timber;

public class HawkCategoryAdInsertCache implements CategoryCache {

    private static final String KEY_CATEGORIES_AD_INSERT = "key-categories-ad-insert";
    /**
     * Distinct from the filter cache's timestamp key, so the two lists age independently.
     */
    private static final String KEY_LAST_CACHE_UPDATE = "key-last-cache-update-ad-insert";
    private static final long EXPIRATION_IN_DAYS = 15; // 2x/month
    /**
     * The int part is 86,400,000 ms per day; multiplied by the long 15 it gives 1,296,000,000 ms.
     */
    private static final long EXPIRATION_IN_MILLISECONDS = 1000 * 60 * 60 * 24 * EXPIRATION_IN_DAYS;

    @Override
    public void put(List<CategoryEntity> categoriesAdInsert) {
        Timber.d("category list (ad insert) cached through Hawk");
        Hawk.put(KEY_CATEGORIES_AD_INSERT, categoriesAdInsert);
        setLastCacheUpdateTimeMillis();
    }

    @Override
    public Single<List<CategoryEntity>> getCategoryList() {
        // Single.create defers the lookup until subscription, so the result reflects storage at
        // that moment, and a missing key signals an error.
        return Single.create(emitter -> {
            if (Hawk.contains(KEY_CATEGORIES_AD_INSERT)) {
                emitter.onSuccess(Hawk.<List<CategoryEntity>>get(KEY_CATEGORIES_AD_INSERT));
            } else {
                emitter.onError(new Error("Category list (ad insert) not cached"));
            }
        });
    }

    @Override
    public boolean isCategoryListCached() {
        return Hawk.contains(KEY_CATEGORIES_AD_INSERT);
    }

    @Override
    public boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        long lastUpdateTimeMillis = getLastCacheUpdateTimeMilliseconds();

        long elapsedMilliseconds = currentTimeMillis - lastUpdateTimeMillis;

        // The comparison is strictly greater, so at exactly 15 days the list is still fresh; with
        // no stored timestamp, the last update counts as 0 and the list is expired.
        boolean expired = elapsedMilliseconds > EXPIRATION_IN_MILLISECONDS;

        if (expired) {
            // Clearing here gives isExpired a side effect: afterwards isCategoryListCached returns
            // false until the next put.
            clear();
        } else {
            Timber.d("Categories cache (ad insert) expires in " + (EXPIRATION_IN_MILLISECONDS - elapsedMilliseconds)
                    + " milliseconds");
        }

        return expired;
    }

    @Override
    public void clear() {
        Hawk.delete(KEY_CATEGORIES_AD_INSERT);
        Hawk.delete(KEY_LAST_CACHE_UPDATE);
    }

    private long getLastCacheUpdateTimeMilliseconds() {
        return Hawk.contains(KEY_LAST_CACHE_UPDATE) ? Hawk.<Long>get(KEY_LAST_CACHE_UPDATE) : 0L;
    }

    private void setLastCacheUpdateTimeMillis() {
        Hawk.put(KEY_LAST_CACHE_UPDATE, System.currentTimeMillis());
    }

}
