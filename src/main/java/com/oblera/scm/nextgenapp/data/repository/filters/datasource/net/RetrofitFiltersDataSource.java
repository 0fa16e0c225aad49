/*
 * Serves filter data read-only by handing back the Observables of a Retrofit service obtained from
 * the base API client. Both save methods reject every call, so persisting filters has to happen
 * through another data source.
 */
package com.oblera.scm.nextgenapp.data.repository.filters.datasource.net;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersCarBrandResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterResponseMainEntity;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersCarbrandDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersDataSource;

import io.reactivex.Observable;

public class RetrofitFiltersDataSource extends BaseApiClient<RetrofitFiltersService>
    implements FiltersDataSource, FiltersCarbrandDataSource {


  public RetrofitFiltersDataSource(BaseApiConfig config) {
    super(config);
  }

  @Override
  public Observable<FiltersCarBrandResponseEntity> getCarBrandFilters(final String code) {
    // Both read methods pass index 0 to getApiService, so they share whatever service that index
    // selects.
    return getApiService(0).getCarBrandFilters(code);
  }

  /**
   * Writes are not supported here; any call throws UnsupportedOperationException.
   */
  @Override public void saveCarbrandFilters(FiltersCarBrandResponseEntity filterCarBrandResponseMainEntity) {
    throw new UnsupportedOperationException();
  }

  @Override public Observable<NewFilterResponseMainEntity> getFilters() {
    return getApiService(0).getFilters();
  }

  @Override public void saveFilters(NewFilterResponseMainEntity filterResponseMainEntity) {
    throw new UnsupportedOperationException();
  }

}
