/*
 * Supplies a CategoryModelToEntity mapper built from a SubCategoryModelToEntity mapper and a
 * FilterValueModelToEntity mapper, both obtained from providers and passed to
 * CategoryMappersModule. get() resolves the sub-category mapper first, then the filter value
 * mapper, and delegates to the static provideCategoryModelToEntity, which rejects a null. The
 * sub-category mapper's own factory also pulls a filter value mapper, so one call here can ask
 * that provider for a value twice.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.mapper.FilterValueModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.category.CategoryModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.category.SubCategoryModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryMappersModule_ProvideCategoryModelToEntityFactory implements Factory<CategoryModelToEntity> {
  private final CategoryMappersModule module;

  private final Provider<SubCategoryModelToEntity> subCategoryModelToEntityProvider;

  private final Provider<FilterValueModelToEntity> filterValueModelToEntityProvider;

  public CategoryMappersModule_ProvideCategoryModelToEntityFactory(CategoryMappersModule module,
      Provider<SubCategoryModelToEntity> subCategoryModelToEntityProvider,
      Provider<FilterValueModelToEntity> filterValueModelToEntityProvider) {
    this.module = module;
    this.subCategoryModelToEntityProvider = subCategoryModelToEntityProvider;
    this.filterValueModelToEntityProvider = filterValueModelToEntityProvider;
  }

  @Override
  public CategoryModelToEntity get() {
    // Both providers are resolved on every call, and the filter value mapper can be requested once
    // here and once inside the sub-category provider.
    return provideCategoryModelToEntity(module, subCategoryModelToEntityProvider.get(), filterValueModelToEntityProvider.get());
  }

  public static CategoryMappersModule_ProvideCategoryModelToEntityFactory create(
      CategoryMappersModule module,
      Provider<SubCategoryModelToEntity> subCategoryModelToEntityProvider,
      Provider<FilterValueModelToEntity> filterValueModelToEntityProvider) {
    return new CategoryMappersModule_ProvideCategoryModelToEntityFactory(module, subCategoryModelToEntityProvider, filterValueModelToEntityProvider);
  }

  public static CategoryModelToEntity provideCategoryModelToEntity(CategoryMappersModule instance,
      SubCategoryModelToEntity subCategoryMapper,
      FilterValueModelToEntity filterValueMapper) {
    CategoryModelToEntity provided = instance.provideCategoryModelToEntity(subCategoryMapper, filterValueMapper);
    // A null mapper from the module throws here instead of reaching the repository binding.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
