/*
 * Supplies the CategoryCache variant for ad insertion by calling CategoryCacheActivitiesModule
 * directly, with no dependencies. Every get() calls the module again.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryCacheActivitiesModule_ProvideCategoryCacheAdInsertFactory implements Factory<CategoryCache> {
  private final CategoryCacheActivitiesModule module;

  public CategoryCacheActivitiesModule_ProvideCategoryCacheAdInsertFactory(
      CategoryCacheActivitiesModule module) {
    this.module = module;
  }

  @Override
  public CategoryCache get() {
    return provideCategoryCacheAdInsert(module);
  }

  public static CategoryCacheActivitiesModule_ProvideCategoryCacheAdInsertFactory create(
      CategoryCacheActivitiesModule module) {
    return new CategoryCacheActivitiesModule_ProvideCategoryCacheAdInsertFactory(module);
  }

  public static CategoryCache provideCategoryCacheAdInsert(CategoryCacheActivitiesModule instance) {
    CategoryCache provided = instance.provideCategoryCacheAdInsert();
    // The module must not return null, or this throws a NullPointerException.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
