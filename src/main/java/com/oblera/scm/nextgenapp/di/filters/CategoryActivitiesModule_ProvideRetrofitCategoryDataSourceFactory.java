/*
 * Supplies a RetrofitCategoryDataSource from a BaseApiConfig and a CategoryCacheFactory, both
 * obtained from providers and passed to CategoryActivitiesModule. get() resolves the config first,
 * then the cache factory, and delegates to the static provideRetrofitCategoryDataSource, which
 * fails fast on a null result. Because the cache factory comes in here as well as in the data
 * source factory binding, the two share one CategoryCacheFactory only if its provider returns the
 * same instance each time.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.api.RetrofitCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryActivitiesModule_ProvideRetrofitCategoryDataSourceFactory implements Factory<RetrofitCategoryDataSource> {
  private final CategoryActivitiesModule module;

  private final Provider<BaseApiConfig> baseApiConfigProvider;

  private final Provider<CategoryCacheFactory> categoryCacheFactoryProvider;

  public CategoryActivitiesModule_ProvideRetrofitCategoryDataSourceFactory(
      CategoryActivitiesModule module, Provider<BaseApiConfig> baseApiConfigProvider,
      Provider<CategoryCacheFactory> categoryCacheFactoryProvider) {
    this.module = module;
    this.baseApiConfigProvider = baseApiConfigProvider;
    this.categoryCacheFactoryProvider = categoryCacheFactoryProvider;
  }

  @Override
  public RetrofitCategoryDataSource get() {
    // Arguments are evaluated left to right, so a failure in the config provider means the cache
    // factory is never requested.
    return provideRetrofitCategoryDataSource(module, baseApiConfigProvider.get(), categoryCacheFactoryProvider.get());
  }

  public static CategoryActivitiesModule_ProvideRetrofitCategoryDataSourceFactory create(
      CategoryActivitiesModule module, Provider<BaseApiConfig> baseApiConfigProvider,
      Provider<CategoryCacheFactory> categoryCacheFactoryProvider) {
    return new CategoryActivitiesModule_ProvideRetrofitCategoryDataSourceFactory(module, baseApiConfigProvider, categoryCacheFactoryProvider);
  }

  public static RetrofitCategoryDataSource provideRetrofitCategoryDataSource(
      CategoryActivitiesModule instance, BaseApiConfig baseApiConfig,
      CategoryCacheFactory categoryCacheFactory) {
    RetrofitCategoryDataSource provided = instance.provideRetrofitCategoryDataSource(baseApiConfig, categoryCacheFactory);
    // A null from the module is turned into a NullPointerException here, before any caller
    // receives it.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
