/*
 * Builds AdDetailDataRepository instances from three providers for a Dagger component. create()
 * only stores the providers. Each get() asks every provider for a value and passes the three
 * results to newInstance, which calls the repository constructor, so each get() returns a new
 * repository. Whether those repositories share their dependencies depends on how the providers are
 * bound, not on this class.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail;

import com.oblera.scm.nextgenapp.data.mapper.addetail.AdDetailMapper;
import com.oblera.scm.nextgenapp.data.mapper.addetail.AdRecommenderMapper;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.AdDetailDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdDetailDataRepository_Factory implements Factory<AdDetailDataRepository> {
  private final Provider<AdDetailDataSourceFactory> factoryProvider;

  private final Provider<AdDetailMapper> adDetailMapperProvider;

  private final Provider<AdRecommenderMapper> adRecommenderMapperProvider;

  public AdDetailDataRepository_Factory(Provider<AdDetailDataSourceFactory> factoryProvider,
      Provider<AdDetailMapper> adDetailMapperProvider,
      Provider<AdRecommenderMapper> adRecommenderMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.adDetailMapperProvider = adDetailMapperProvider;
    this.adRecommenderMapperProvider = adRecommenderMapperProvider;
  }

  @Override
  public AdDetailDataRepository get() {
    // The providers are queried in constructor-argument order: the data source factory first, then
    // the detail mapper, then the recommender mapper.
    return newInstance(factoryProvider.get(), adDetailMapperProvider.get(), adRecommenderMapperProvider.get());
  }

  public static AdDetailDataRepository_Factory create(
      Provider<AdDetailDataSourceFactory> factoryProvider,
      Provider<AdDetailMapper> adDetailMapperProvider,
      Provider<AdRecommenderMapper> adRecommenderMapperProvider) {
    return new AdDetailDataRepository_Factory(factoryProvider, adDetailMapperProvider, adRecommenderMapperProvider);
  }

  // Lets a caller build the repository from ready instances without going through providers.
  public static AdDetailDataRepository newInstance(AdDetailDataSourceFactory factory,
      AdDetailMapper adDetailMapper, AdRecommenderMapper adRecommenderMapper) {
    return new AdDetailDataRepository(factory, adDetailMapper, adRecommenderMapper);
  }
}
