/*
 * Contract for reading car-brand filters for a request body and storing a response, met by both
 * the network source and the cache source.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource;

import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersCarBrandResponseEntity;

import io.reactivex.Observable;

public interface FiltersCarbrandDataSource {
    Observable<FiltersCarBrandResponseEntity> getCarBrandFilters(String body);

    void saveCarbrandFilters(FiltersCarBrandResponseEntity filtersCarBrandResponseEntity);
}
