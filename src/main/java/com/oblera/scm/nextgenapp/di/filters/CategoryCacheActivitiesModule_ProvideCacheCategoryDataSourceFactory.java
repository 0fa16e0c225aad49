/*
 * Supplies a CacheCategoryDataSource by obtaining a CategoryCacheFactory from its provider and
 * passing it to CategoryCacheActivitiesModule. get() resolves the cache factory on every call and
 * delegates to the static provideCacheCategoryDataSource, which rejects a null result. This cached
 * source is one of the three inputs the CategoryDataSourceFactory binding consumes.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CacheCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryCacheActivitiesModule_ProvideCacheCategoryDataSourceFactory implements Factory<CacheCategoryDataSource> {
  private final CategoryCacheActivitiesModule module;

  private final Provider<CategoryCacheFactory> categoryCacheFactoryProvider;

  public CategoryCacheActivitiesModule_ProvideCacheCategoryDataSourceFactory(
      CategoryCacheActivitiesModule module,
      Provider<CategoryCacheFactory> categoryCacheFactoryProvider) {
    this.module = module;
    this.categoryCacheFactoryProvider = categoryCacheFactoryProvider;
  }

  @Override
  public CacheCategoryDataSource get() {
    // The cache factory is fetched per call, so two cached sources share one factory only if its
    // provider is scoped.
    return provideCacheCategoryDataSource(module, categoryCacheFactoryProvider.get());
  }

  public static CategoryCacheActivitiesModule_ProvideCacheCategoryDataSourceFactory create(
      CategoryCacheActivitiesModule module,
      Provider<CategoryCacheFactory> categoryCacheFactoryProvider) {
    return new CategoryCacheActivitiesModule_ProvideCacheCategoryDataSourceFactory(module, categoryCacheFactoryProvider);
  }

  public static CacheCategoryDataSource provideCacheCategoryDataSource(
      CategoryCacheActivitiesModule instance, CategoryCacheFactory categoryCacheFactory) {
    CacheCategoryDataSource provided = instance.provideCacheCategoryDataSource(categoryCacheFactory);
    // A null from the module raises a NullPointerException here instead of producing an empty data
    // source.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
