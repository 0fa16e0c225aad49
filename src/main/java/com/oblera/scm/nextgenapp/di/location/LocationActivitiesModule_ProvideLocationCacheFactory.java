/*
 * Supplies a LocationCache from the module's no-argument provideLocationCache. Because get() calls
 * the module each time and stores nothing, any sharing of one cache among the data sources that
 * take it must come from scoping outside this class.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.LocationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationActivitiesModule_ProvideLocationCacheFactory
    implements Factory<LocationCache> {
  private final LocationActivitiesModule module;

  public LocationActivitiesModule_ProvideLocationCacheFactory(LocationActivitiesModule module) {
    this.module = module;
  }

  @Override
  public LocationCache get() {
    return provideLocationCache(module);
  }

  public static LocationActivitiesModule_ProvideLocationCacheFactory create(
      LocationActivitiesModule module) {
    return new LocationActivitiesModule_ProvideLocationCacheFactory(module);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null.
   */
  public static LocationCache provideLocationCache(LocationActivitiesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLocationCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
