/*
 * Storage contract for the full filter response: store and read it, test whether it is present or
 * too old, and remove it.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache;

import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterResponseMainEntity;

import io.reactivex.Observable;

public interface FiltersCache {
    void put(NewFilterResponseMainEntity filterMainResponseEntity);

    Observable<NewFilterResponseMainEntity> getFilters();

    boolean isFilterCached();

    boolean isExpired();

    void clear();
}
