/*
 * Supplies a FiltersCache straight from the module's no-argument provideFilterCache, and
 * null-checks the result before returning it.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewFiltersActivitiesModule_ProvideFilterCacheFactory implements Factory<FiltersCache> {
  private final NewFiltersActivitiesModule module;

  public NewFiltersActivitiesModule_ProvideFilterCacheFactory(NewFiltersActivitiesModule module) {
    this.module = module;
  }

  @Override
  public FiltersCache get() {
    // No instance is held here, so each get() calls provideFilterCache again and returns whatever
    // that call yields.
    return provideFilterCache(module);
  }

  public static NewFiltersActivitiesModule_ProvideFilterCacheFactory create(
      NewFiltersActivitiesModule module) {
    return new NewFiltersActivitiesModule_ProvideFilterCacheFactory(module);
  }

  public static FiltersCache provideFilterCache(NewFiltersActivitiesModule instance) {
    return Preconditions.checkNotNull(instance.provideFilterCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
