/*
 * Loads general filters, and car-brand filters for one category code, as domain models through
 * RxJava Observables. It stores the matching response entities through two void save methods that
 * return nothing to observe.
 */
package com.oblera.scm.nextgenapp.domain.repository;

import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersCarBrandResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterResponseMainEntity;
import com.oblera.scm.nextgenapp.domain.model.FiltersCarbrandModel;
import com.oblera.scm.nextgenapp.domain.model.FiltersModel;

import io.reactivex.Observable;

public interface NewFiltersRepository {

    Observable<FiltersModel> getFilters();

    Observable<FiltersCarbrandModel> getFiltersCarBrand(String categoryCode);

    void saveFilters(NewFilterResponseMainEntity newFilterResponse);

    void saveCarBrandFilters(FiltersCarBrandResponseEntity filtersCarBrandEntity);
}
