/*
 * Common contract that lets cache and network location sources be swapped.
 */
package com.oblera.scm.nextgenapp.data.repository.location.datasource;

import com.oblera.scm.nextgenapp.data.entity.CountryEntity;

import io.reactivex.Observable;

public interface LocationDataSource {

  Observable<CountryEntity> getLocations();
}
