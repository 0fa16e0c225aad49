/*
 * Supplies a CountryModelToEntity by passing a RegionModelToEntity to the mapper module as its
 * only argument. It is the top of the mapper chain: region mapping depends on commune mapping, and
 * this country mapper is what the location repository factory takes.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.data.mapper.CountryModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.RegionModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationMappersModule_ProvideCountryModelToEntityFactory
    implements Factory<CountryModelToEntity> {
  private final LocationMappersModule module;

  /**
   * Resolved on every get() call, so each country mapper gets whatever region mapper this provider
   * returns at that moment.
   */
  private final Provider<RegionModelToEntity> regionMapperProvider;

  public LocationMappersModule_ProvideCountryModelToEntityFactory(
      LocationMappersModule module, Provider<RegionModelToEntity> regionMapperProvider) {
    this.module = module;
    this.regionMapperProvider = regionMapperProvider;
  }

  @Override
  public CountryModelToEntity get() {
    return provideCountryModelToEntity(module, regionMapperProvider.get());
  }

  public static LocationMappersModule_ProvideCountryModelToEntityFactory create(
      LocationMappersModule module, Provider<RegionModelToEntity> regionMapperProvider) {
    return new LocationMappersModule_ProvideCountryModelToEntityFactory(
        module, regionMapperProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null.
   */
  public static CountryModelToEntity provideCountryModelToEntity(
      LocationMappersModule instance, RegionModelToEntity regionMapper) {
    return Preconditions.checkNotNull(
        instance.provideCountryModelToEntity(regionMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
