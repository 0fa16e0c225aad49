/*
 * Contract for reading the full filter set and storing a response, met by the network source and
 * by FiltersCacheDataSource.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource;

import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterResponseMainEntity;

import io.reactivex.Observable;

public interface FiltersDataSource {
    Observable<NewFilterResponseMainEntity> getFilters();

    void saveFilters(NewFilterResponseMainEntity filterMainResponseEntity);
}
