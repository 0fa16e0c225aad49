/*
 * Supplies a CommuneModelToEntity from the mapper module's no-argument provider method. It has no
 * dependencies and is the bottom of the mapper chain: it feeds RegionModelToEntity, which in turn
 * feeds CountryModelToEntity.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.data.mapper.CommuneModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationMappersModule_ProvideCommuneModelToEntityFactory
    implements Factory<CommuneModelToEntity> {
  private final LocationMappersModule module;

  public LocationMappersModule_ProvideCommuneModelToEntityFactory(LocationMappersModule module) {
    this.module = module;
  }

  @Override
  public CommuneModelToEntity get() {
    return provideCommuneModelToEntity(module);
  }

  public static LocationMappersModule_ProvideCommuneModelToEntityFactory create(
      LocationMappersModule module) {
    return new LocationMappersModule_ProvideCommuneModelToEntityFactory(module);
  }

  /**
   * Each call asks the module again. A null result throws a NullPointerException with the fixed
   * message.
   */
  public static CommuneModelToEntity provideCommuneModelToEntity(LocationMappersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommuneModelToEntity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
