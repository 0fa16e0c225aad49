/*
 * Retrofit interface that maps a GET to public/regions onto an Observable of CountryEntity.
 */
package com.oblera.scm.nextgenapp.data.repository.location.datasource.net;

import com.oblera.scm.nextgenapp.data.entity.CountryEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface RetrofitLocationService {

    @GET("public/regions") Observable<CountryEntity> getLocations();
}
