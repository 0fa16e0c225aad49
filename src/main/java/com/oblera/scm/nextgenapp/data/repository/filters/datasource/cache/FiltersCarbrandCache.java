/*
 * Storage contract for the car-brand filter response: store and read it, test whether it is
 * present or too old, and remove it.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache;

import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersCarBrandResponseEntity;

import io.reactivex.Observable;

public interface FiltersCarbrandCache {
    void put(FiltersCarBrandResponseEntity filtersCarBrandResponseEntity);

    Observable<FiltersCarBrandResponseEntity> getFiltersCarbrand();

    boolean isFilterCarbrandCached();

    boolean isExpired();

    void clear();
}
