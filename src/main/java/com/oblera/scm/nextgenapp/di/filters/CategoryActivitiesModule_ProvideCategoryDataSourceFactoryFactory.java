/*
 * Supplies a CategoryDataSourceFactory by taking a Retrofit category source, a cached category
 * source and a category cache factory from their providers and handing them to
 * CategoryActivitiesModule. get() resolves all three providers on every call and delegates to the
 * static provideCategoryDataSourceFactory, which rejects a null result. create() wires the module
 * and providers together. This class keeps no instance of its own, so whether the data sources are
 * shared between calls depends only on how the providers are scoped.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.category.datasource.CategoryDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.api.RetrofitCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CacheCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryActivitiesModule_ProvideCategoryDataSourceFactoryFactory implements Factory<CategoryDataSourceFactory> {
  /**
   * The module instance whose provide method does the real construction; it is held for the life
   * of this factory.
   */
  private final CategoryActivitiesModule module;

  private final Provider<RetrofitCategoryDataSource> retrofitCategoryDataSourceProvider;

  private final Provider<CacheCategoryDataSource> categoryCacheDataSourceProvider;

  private final Provider<CategoryCacheFactory> categoryCacheFactoryProvider;

  public CategoryActivitiesModule_ProvideCategoryDataSourceFactoryFactory(
      CategoryActivitiesModule module,
      Provider<RetrofitCategoryDataSource> retrofitCategoryDataSourceProvider,
      Provider<CacheCategoryDataSource> categoryCacheDataSourceProvider,
      Provider<CategoryCacheFactory> categoryCacheFactoryProvider) {
    this.module = module;
    this.retrofitCategoryDataSourceProvider = retrofitCategoryDataSourceProvider;
    this.categoryCacheDataSourceProvider = categoryCacheDataSourceProvider;
    this.categoryCacheFactoryProvider = categoryCacheFactoryProvider;
  }

  @Override
  public CategoryDataSourceFactory get() {
    // The providers are resolved in argument order, Retrofit source first. If one throws, the
    // providers after it are never called and the module method is not reached.
    return provideCategoryDataSourceFactory(
        module,
        retrofitCategoryDataSourceProvider.get(),
        categoryCacheDataSourceProvider.get(),
        categoryCacheFactoryProvider.get());
  }

  /**
   * Static entry that only stores its arguments. No provider is asked for a value until get()
   * runs.
   */
  public static CategoryActivitiesModule_ProvideCategoryDataSourceFactoryFactory create(
      CategoryActivitiesModule module,
      Provider<RetrofitCategoryDataSource> retrofitCategoryDataSourceProvider,
      Provider<CacheCategoryDataSource> categoryCacheDataSourceProvider,
      Provider<CategoryCacheFactory> categoryCacheFactoryProvider) {
    return new CategoryActivitiesModule_ProvideCategoryDataSourceFactoryFactory(
        module,
        retrofitCategoryDataSourceProvider,
        categoryCacheDataSourceProvider,
        categoryCacheFactoryProvider);
  }

  /**
   * Static so a caller that already holds concrete dependencies can build the result without going
   * through providers; get() uses the same path.
   */
  public static CategoryDataSourceFactory provideCategoryDataSourceFactory(
      CategoryActivitiesModule instance,
      RetrofitCategoryDataSource retrofitCategoryDataSource,
      CacheCategoryDataSource categoryCacheDataSource,
      CategoryCacheFactory categoryCacheFactory) {
    CategoryDataSourceFactory provided = instance.provideCategoryDataSourceFactory(retrofitCategoryDataSource, categoryCacheDataSource, categoryCacheFactory);
    // A null from the module method becomes a NullPointerException here instead of being injected
    // somewhere later.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
