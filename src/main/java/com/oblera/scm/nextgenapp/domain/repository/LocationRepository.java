/*
 * Provides location data as a CountryModel through an RxJava Observable.
 */
package com.oblera.scm.nextgenapp.domain.repository;

import com.oblera.scm.nextgenapp.domain.model.CountryModel;

import io.reactivex.Observable;

public interface LocationRepository {
    Observable<CountryModel> getLocations();
}
