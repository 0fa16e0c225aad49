/*
 * Dagger factory that builds LocationDataRepository from two providers. The instance from create
 * only holds the providers, while get resolves both dependencies and constructs a repository on
 * every call.
 */
package com.oblera.scm.nextgenapp.data.repository.location;

import com.oblera.scm.nextgenapp.data.mapper.CountryModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.LocationDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDataRepository_Factory implements Factory<LocationDataRepository> {
  private final Provider<LocationDataSourceFactory> locationDataSourceFactoryProvider;

  private final Provider<CountryModelToEntity> locationMapperProvider;

  public LocationDataRepository_Factory(
      Provider<LocationDataSourceFactory> locationDataSourceFactoryProvider,
      Provider<CountryModelToEntity> locationMapperProvider) {
    this.locationDataSourceFactoryProvider = locationDataSourceFactoryProvider;
    this.locationMapperProvider = locationMapperProvider;
  }

  @Override
  public LocationDataRepository get() {
    // Nothing is cached here, so each get returns a new repository built from whatever the
    // providers supply at that moment.
    return new LocationDataRepository(
        locationDataSourceFactoryProvider.get(), locationMapperProvider.get());
  }

  public static LocationDataRepository_Factory create(
      Provider<LocationDataSourceFactory> locationDataSourceFactoryProvider,
      Provider<CountryModelToEntity> locationMapperProvider) {
    // Wrapping the providers resolves nothing; dependencies are fetched only later, inside get.
    return new LocationDataRepository_Factory(locationDataSourceFactoryProvider, locationMapperProvider);
  }

  /** Proxies {@link LocationDataRepository#LocationDataRepository} */
  public static LocationDataRepository newInstance(
      LocationDataSourceFactory locationDataSourceFactory, CountryModelToEntity locationMapper) {
    // Bypasses the providers entirely and takes dependencies that are already resolved.
    return new LocationDataRepository(locationDataSourceFactory, locationMapper);
  }
}
