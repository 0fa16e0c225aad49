/*
 * Adapts FiltersCache to FiltersDataSource, so the repository can read from and save to the cache
 * through the same interface as the network source.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache;

import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterResponseMainEntity;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersDataSource;

import io.reactivex.Observable;

public class FiltersCacheDataSource implements FiltersDataSource {

    private FiltersCache filtersCache;

    public FiltersCacheDataSource(FiltersCache filtersCache) {
        this.filtersCache = filtersCache;
    }

    /**
     * Errors from the cache observable, such as a missing entry, pass straight to the caller.
     */
    @Override public Observable<NewFilterResponseMainEntity> getFilters() {
        return filtersCache.getFilters();
    }

    @Override public void saveFilters(NewFilterResponseMainEntity filterMainResponseEntity) {
        filtersCache.put(filterMainResponseEntity);
    }
}
