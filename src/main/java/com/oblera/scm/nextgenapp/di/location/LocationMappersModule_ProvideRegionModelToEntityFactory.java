/*
 * Supplies a RegionModelToEntity by passing a CommuneModelToEntity to the mapper module, the
 * middle step between the commune and country mappers. get() resolves the commune provider and
 * delegates to the static method, which rejects null.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.data.mapper.CommuneModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.RegionModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationMappersModule_ProvideRegionModelToEntityFactory
    implements Factory<RegionModelToEntity> {
  private final LocationMappersModule module;

  /**
   * Source of the commune mapper that each region mapper is built with.
   */
  private final Provider<CommuneModelToEntity> communeMapperProvider;

  public LocationMappersModule_ProvideRegionModelToEntityFactory(
      LocationMappersModule module, Provider<CommuneModelToEntity> communeMapperProvider) {
    this.module = module;
    this.communeMapperProvider = communeMapperProvider;
  }

  @Override
  public RegionModelToEntity get() {
    // The commune provider is asked on every call, so with an unscoped binding each region mapper
    // gets its own commune mapper.
    return provideRegionModelToEntity(module, communeMapperProvider.get());
  }

  public static LocationMappersModule_ProvideRegionModelToEntityFactory create(
      LocationMappersModule module, Provider<CommuneModelToEntity> communeMapperProvider) {
    return new LocationMappersModule_ProvideRegionModelToEntityFactory(
        module, communeMapperProvider);
  }

  /**
   * A null from the module throws a NullPointerException with the fixed message.
   */
  public static RegionModelToEntity provideRegionModelToEntity(
      LocationMappersModule instance, CommuneModelToEntity communeMapper) {
    return Preconditions.checkNotNull(
        instance.provideRegionModelToEntity(communeMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
