/*
 * Supplies RetrofitCarAppraisalDataSource instances for dependency injection from a held
 * CarAppraisalService provider. get() asks the provider for a service and passes it to the
 * constructor, so every call builds a new data source. create() wraps a provider in a factory, and
 * newInstance() builds a data source from a service the caller already holds.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.retrofit.carappraisal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitCarAppraisalDataSource_Factory implements
    Factory<RetrofitCarAppraisalDataSource> {
  private final Provider<CarAppraisalService> carAppraisalServiceProvider;

  public RetrofitCarAppraisalDataSource_Factory(
      Provider<CarAppraisalService> carAppraisalServiceProvider) {
    this.carAppraisalServiceProvider = carAppraisalServiceProvider;
  }

  @Override 
  public RetrofitCarAppraisalDataSource get() {
    // The provider is asked again on each call, so whether data sources share one service instance
    // depends on how that provider is scoped.
    return new RetrofitCarAppraisalDataSource(carAppraisalServiceProvider.get());  
  }

  public static RetrofitCarAppraisalDataSource_Factory create(
      Provider<CarAppraisalService> carAppraisalServiceProvider) {  
    return new RetrofitCarAppraisalDataSource_Factory(carAppraisalServiceProvider);
  }

  /** Proxies {@link RetrofitCarAppraisalDataSource#RetrofitCarAppraisalDataSource} */
  public static RetrofitCarAppraisalDataSource newInstance(CarAppraisalService carAppraisalService) {
    return new RetrofitCarAppraisalDataSource(carAppraisalService);
  }
}
