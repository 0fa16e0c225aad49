/*
 * Supplies the FiltersCarbrandCache that the car brand cache data source and the car brand data
 * source factory both take, by calling the module's no-argument provideFiltersCarbrandCache and
 * null-checking the result.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory implements Factory<FiltersCarbrandCache> {
  private final NewFiltersActivitiesModule module;

  public NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory(
      NewFiltersActivitiesModule module) {
    this.module = module;
  }

  @Override
  public FiltersCarbrandCache get() {
    // Each get() reaches the module again, so whether both consumers share one cache depends on
    // what provideFiltersCarbrandCache returns.
    return provideFiltersCarbrandCache(module);
  }

  public static NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory create(
      NewFiltersActivitiesModule module) {
    return new NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory(module);
  }

  public static FiltersCarbrandCache provideFiltersCarbrandCache(
      NewFiltersActivitiesModule instance) {
    return Preconditions.checkNotNull(instance.provideFiltersCarbrandCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
