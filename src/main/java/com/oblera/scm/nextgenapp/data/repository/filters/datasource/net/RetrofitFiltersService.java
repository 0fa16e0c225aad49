/*
 * Declares the HTTP GET endpoints for filter data, each returning an RxJava Observable of the
 * parsed response body.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource.net;

import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersCarBrandResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterResponseMainEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitFiltersService {

  /**
   * The argument is sent as the query parameter named code on the public/filters/database path.
   */
  @GET("public/filters/database") Observable<FiltersCarBrandResponseEntity> getCarBrandFilters(@Query("code") String key);

  @GET("public/filters") Observable<NewFilterResponseMainEntity> getFilters();

}
