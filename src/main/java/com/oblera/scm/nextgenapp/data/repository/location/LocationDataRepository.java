/*
 * Exposes locations to the domain layer. Each call asks the factory for the current source, cache
 * or network, and maps every emitted CountryEntity to a CountryModel through reverseMap.
 */
package com.oblera.scm.nextgenapp.data.repository.location;

import com.oblera.scm.nextgenapp.data.mapper.CountryModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.LocationDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.model.CountryModel;
import com.oblera.scm.nextgenapp.domain.repository.LocationRepository;

import io.reactivex.Observable;

public class LocationDataRepository implements LocationRepository {

  private LocationDataSourceFactory locationDataSourceFactory;

  private CountryModelToEntity locationMapper;

  public LocationDataRepository(final LocationDataSourceFactory locationDataSourceFactory,
      final CountryModelToEntity locationMapper) {
    this.locationMapper = locationMapper;
    this.locationDataSourceFactory = locationDataSourceFactory;
  }

  @Override public Observable<CountryModel> getLocations() {
    // The source is chosen on each call rather than once at construction, so a cache that expires
    // between calls is bypassed on the next call.
    return locationDataSourceFactory.provideDataSource().getLocations().map(locationEntity -> locationMapper.reverseMap(locationEntity));
  }

}
