/*
 * Supplies the CategoryCache variant for filters by calling CategoryCacheActivitiesModule
 * directly, with no dependencies. It mirrors the ad-insert cache factory.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryCacheActivitiesModule_ProvideCategoryCacheFiltersFactory implements Factory<CategoryCache> {
  private final CategoryCacheActivitiesModule module;

  public CategoryCacheActivitiesModule_ProvideCategoryCacheFiltersFactory(
      CategoryCacheActivitiesModule module) {
    this.module = module;
  }

  @Override
  public CategoryCache get() {
    return provideCategoryCacheFilters(module);
  }

  public static CategoryCacheActivitiesModule_ProvideCategoryCacheFiltersFactory create(
      CategoryCacheActivitiesModule module) {
    return new CategoryCacheActivitiesModule_ProvideCategoryCacheFiltersFactory(module);
  }

  public static CategoryCache provideCategoryCacheFilters(CategoryCacheActivitiesModule instance) {
    CategoryCache provided = instance.provideCategoryCacheFilters();
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
