/*
 * Supplies a CategoryCacheFactory built from two CategoryCache instances, the ad-insert cache and
 * the filter cache, both taken from providers and passed to CategoryCacheActivitiesModule. get()
 * resolves both caches on every call and delegates to the static provideCategoryCacheFactory,
 * which rejects a null. Both providers have the same type, CategoryCache, so only their position
 * tells them apart, and swapping them would pass each cache into the wrong slot without any
 * compile error.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCache;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryCacheActivitiesModule_ProvideCategoryCacheFactoryFactory implements Factory<CategoryCacheFactory> {
  private final CategoryCacheActivitiesModule module;

  /**
   * The first CategoryCache argument, which must be the ad-insert cache.
   */
  private final Provider<CategoryCache> categoryCacheAdInsertProvider;

  /**
   * The second CategoryCache argument, which must be the filter cache.
   */
  private final Provider<CategoryCache> categoryCacheFilterProvider;

  public CategoryCacheActivitiesModule_ProvideCategoryCacheFactoryFactory(
      CategoryCacheActivitiesModule module,
      Provider<CategoryCache> categoryCacheAdInsertProvider,
      Provider<CategoryCache> categoryCacheFilterProvider) {
    this.module = module;
    this.categoryCacheAdInsertProvider = categoryCacheAdInsertProvider;
    this.categoryCacheFilterProvider = categoryCacheFilterProvider;
  }

  @Override
  public CategoryCacheFactory get() {
    // The ad-insert cache is resolved first, then the filter cache, matching the module method's
    // parameter order.
    return provideCategoryCacheFactory(module, categoryCacheAdInsertProvider.get(), categoryCacheFilterProvider.get());
  }

  public static CategoryCacheActivitiesModule_ProvideCategoryCacheFactoryFactory create(
      CategoryCacheActivitiesModule module,
      Provider<CategoryCache> categoryCacheAdInsertProvider,
      Provider<CategoryCache> categoryCacheFilterProvider) {
    return new CategoryCacheActivitiesModule_ProvideCategoryCacheFactoryFactory(module, categoryCacheAdInsertProvider, categoryCacheFilterProvider);
  }

  public static CategoryCacheFactory provideCategoryCacheFactory(
      CategoryCacheActivitiesModule instance, CategoryCache categoryCacheAdInsert,
      CategoryCache categoryCacheFilter) {
    CategoryCacheFactory provided = instance.provideCategoryCacheFactory(categoryCacheAdInsert, categoryCacheFilter);
    // A null factory from the module throws here, so callers never see a missing cache factory.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
