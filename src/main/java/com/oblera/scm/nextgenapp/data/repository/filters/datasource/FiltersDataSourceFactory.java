/*
 * Chooses where the full filter set is read from, in the same way as the car-brand factory but
 * using FiltersCache and its own stored timestamp.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource;

import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource;

public class FiltersDataSourceFactory {

    private RetrofitFiltersDataSource retrofitFiltersDataSource;
    private FiltersCacheDataSource filtersCacheDataSource;
    private FiltersCache filtersCache;

    public FiltersDataSourceFactory(RetrofitFiltersDataSource retrofitFiltersDataSource,
        FiltersCacheDataSource filtersCacheDataSource, FiltersCache filtersCache) {
        this.retrofitFiltersDataSource = retrofitFiltersDataSource;
        this.filtersCacheDataSource = filtersCacheDataSource;
        this.filtersCache = filtersCache;
    }

    private FiltersDataSource provideApiDataSource() {
        return retrofitFiltersDataSource;
    }

    public FiltersDataSource provideCacheDataSource() {
        return filtersCacheDataSource;
    }

    /**
     * isExpired() is evaluated first and may clear the Hawk store; an expired or missing entry
     * yields the network source. For example, an entry saved 61 days ago is expired and cleared,
     * and the network is used.
     */
    public FiltersDataSource provideDataSource() {
        return (filtersCache.isExpired() || !filtersCache.isFilterCached())
            ? provideApiDataSource()
            : provideCacheDataSource();
    }
}
