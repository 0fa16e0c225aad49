/*
 * Supplies the LocationRepository by handing the module a LocationDataSourceFactory and a
 * CountryModelToEntity mapper. Among the shown factories it sits above the data sources and
 * mappers: the data source factory takes network and cache sources, and the country mapper is
 * built around region and commune mappers. get() resolves both providers each time and delegates
 * to the static method, which rejects a null repository.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.data.mapper.CountryModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.LocationDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationActivitiesModule_ProvideLocationRepositoryFactory
    implements Factory<LocationRepository> {
  private final LocationActivitiesModule module;

  private final Provider<LocationDataSourceFactory> locationDataSourceFactoryProvider;

  /**
   * Yields one CountryModelToEntity, which the mapper module builds around a RegionModelToEntity.
   */
  private final Provider<CountryModelToEntity> countryMappersProvider;

  public LocationActivitiesModule_ProvideLocationRepositoryFactory(
      LocationActivitiesModule module,
      Provider<LocationDataSourceFactory> locationDataSourceFactoryProvider,
      Provider<CountryModelToEntity> countryMappersProvider) {
    this.module = module;
    this.locationDataSourceFactoryProvider = locationDataSourceFactoryProvider;
    this.countryMappersProvider = countryMappersProvider;
  }

  @Override
  public LocationRepository get() {
    // The data source factory is resolved before the mapper, so its dependencies are built first
    // on each call.
    return provideLocationRepository(
        module,
        locationDataSourceFactoryProvider.get(),
        countryMappersProvider.get());
  }

  public static LocationActivitiesModule_ProvideLocationRepositoryFactory create(
      LocationActivitiesModule module,
      Provider<LocationDataSourceFactory> locationDataSourceFactoryProvider,
      Provider<CountryModelToEntity> countryMappersProvider) {
    return new LocationActivitiesModule_ProvideLocationRepositoryFactory(
        module, locationDataSourceFactoryProvider, countryMappersProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null.
   */
  public static LocationRepository provideLocationRepository(
      LocationActivitiesModule instance,
      LocationDataSourceFactory locationDataSourceFactory,
      CountryModelToEntity countryModelToEntity) {
    return Preconditions.checkNotNull(
        instance.provideLocationRepository(
            locationDataSourceFactory, countryModelToEntity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
