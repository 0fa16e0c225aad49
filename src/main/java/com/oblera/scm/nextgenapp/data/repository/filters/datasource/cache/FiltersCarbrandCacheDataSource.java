/*
 * Adapts FiltersCarbrandCache to FiltersCarbrandDataSource. It is the source the car-brand factory
 * returns when its cache is fresh, and the one the repository writes to.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache;

import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersCarBrandResponseEntity;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersCarbrandDataSource;

import io.reactivex.Observable;

public class FiltersCarbrandCacheDataSource implements FiltersCarbrandDataSource {

    private FiltersCarbrandCache filtersCarbrandCache;

    public FiltersCarbrandCacheDataSource(FiltersCarbrandCache filtersCarbrandCache) {
        this.filtersCarbrandCache = filtersCarbrandCache;
    }

    /**
     * body is ignored because the cache holds one entry, so every body gets the same stored
     * response.
     */
    @Override
    public Observable<FiltersCarBrandResponseEntity> getCarBrandFilters(String body) {
        return filtersCarbrandCache.getFiltersCarbrand();
    }

    @Override public void saveCarbrandFilters(FiltersCarBrandResponseEntity filtersCarBrandResponseEntity) {
        filtersCarbrandCache.put(filtersCarBrandResponseEntity);
    }
}
