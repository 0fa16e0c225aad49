/*
 * Supplies a CategoryRepository by resolving a CategoryDataSourceFactory and a
 * CategoryModelToEntity mapper from their providers and passing both to CategoryActivitiesModule.
 * get() fetches fresh values from both providers on every call, and the static
 * provideCategoryRepository turns a null from the module into an immediate failure. This factory
 * depends on the data source factory binding above, so the repository sits one level up in the
 * chain: cache and Retrofit sources, then the data source factory, then the repository.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.mapper.category.CategoryModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.CategoryDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryActivitiesModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final CategoryActivitiesModule module;

  private final Provider<CategoryDataSourceFactory> categoryDataSourceFactoryProvider;

  private final Provider<CategoryModelToEntity> categoryMapperProvider;

  public CategoryActivitiesModule_ProvideCategoryRepositoryFactory(
      CategoryActivitiesModule module,
      Provider<CategoryDataSourceFactory> categoryDataSourceFactoryProvider,
      Provider<CategoryModelToEntity> categoryMapperProvider) {
    this.module = module;
    this.categoryDataSourceFactoryProvider = categoryDataSourceFactoryProvider;
    this.categoryMapperProvider = categoryMapperProvider;
  }

  @Override
  public CategoryRepository get() {
    // The data source factory is requested before the mapper. Each call can yield new instances
    // unless the providers are scoped.
    return provideCategoryRepository(module, categoryDataSourceFactoryProvider.get(), categoryMapperProvider.get());
  }

  public static CategoryActivitiesModule_ProvideCategoryRepositoryFactory create(
      CategoryActivitiesModule module,
      Provider<CategoryDataSourceFactory> categoryDataSourceFactoryProvider,
      Provider<CategoryModelToEntity> categoryMapperProvider) {
    return new CategoryActivitiesModule_ProvideCategoryRepositoryFactory(module, categoryDataSourceFactoryProvider, categoryMapperProvider);
  }

  public static CategoryRepository provideCategoryRepository(CategoryActivitiesModule instance,
      CategoryDataSourceFactory categoryDataSourceFactory,
      CategoryModelToEntity categoryMapper) {
    CategoryRepository provided = instance.provideCategoryRepository(categoryDataSourceFactory, categoryMapper);
    // Throws NullPointerException with this message if the module returns null, which stops a
    // missing repository from spreading.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
