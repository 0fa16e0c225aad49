/*
 * Chooses where car-brand filters are read from: the network source when the cache is expired or
 * holds nothing, and the cache source otherwise.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource;

import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource;

public class FiltersCarbrandDataSourceFactory {

    private RetrofitFiltersDataSource retrofitFiltersDataSource;
    private FiltersCarbrandCacheDataSource filtersCarbrandCacheDataSource;
    private FiltersCarbrandCache filtersCarbrandCache;

    public FiltersCarbrandDataSourceFactory(RetrofitFiltersDataSource retrofitFiltersDataSource,
        FiltersCarbrandCacheDataSource filtersCarbrandCacheDataSource, FiltersCarbrandCache filtersCarbrandCache) {
        this.retrofitFiltersDataSource = retrofitFiltersDataSource;
        this.filtersCarbrandCacheDataSource = filtersCarbrandCacheDataSource;
        this.filtersCarbrandCache = filtersCarbrandCache;
    }

    private FiltersCarbrandDataSource provideApiDataSource() {
        return retrofitFiltersDataSource;
    }

    public FiltersCarbrandDataSource provideCacheDataSource() {
        return filtersCarbrandCacheDataSource;
    }

    /**
     * isExpired() runs first and, with the Hawk cache, deletes the stored data once it is past its
     * age, so the cached check would then report false too. Because || short-circuits, the cached
     * check runs only when the entry is not expired. With no stored timestamp, the age is measured
     * from 0 and counts as expired.
     */
    public FiltersCarbrandDataSource provideDataSource() {
        return (filtersCarbrandCache.isExpired() || !filtersCarbrandCache.isFilterCarbrandCached())
            ? provideApiDataSource()
            : provideCacheDataSource();
    }
}
