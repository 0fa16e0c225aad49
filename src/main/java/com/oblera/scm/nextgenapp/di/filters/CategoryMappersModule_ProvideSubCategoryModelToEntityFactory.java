/*
 * Supplies a SubCategoryModelToEntity mapper by obtaining a FilterValueModelToEntity from its
 * provider and passing it to CategoryMappersModule. get() resolves that provider on every call and
 * delegates to the static provideSubCategoryModelToEntity, which rejects a null. This mapper is
 * itself an input to the CategoryModelToEntity binding.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.mapper.FilterValueModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.category.SubCategoryModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryMappersModule_ProvideSubCategoryModelToEntityFactory implements Factory<SubCategoryModelToEntity> {
  private final CategoryMappersModule module;

  private final Provider<FilterValueModelToEntity> filterValueModelToEntityProvider;

  public CategoryMappersModule_ProvideSubCategoryModelToEntityFactory(
      CategoryMappersModule module,
      Provider<FilterValueModelToEntity> filterValueModelToEntityProvider) {
    this.module = module;
    this.filterValueModelToEntityProvider = filterValueModelToEntityProvider;
  }

  @Override
  public SubCategoryModelToEntity get() {
    // A fresh filter value mapper is requested per call unless its provider is scoped.
    return provideSubCategoryModelToEntity(module, filterValueModelToEntityProvider.get());
  }

  public static CategoryMappersModule_ProvideSubCategoryModelToEntityFactory create(
      CategoryMappersModule module,
      Provider<FilterValueModelToEntity> filterValueModelToEntityProvider) {
    return new CategoryMappersModule_ProvideSubCategoryModelToEntityFactory(module, filterValueModelToEntityProvider);
  }

  public static SubCategoryModelToEntity provideSubCategoryModelToEntity(
      CategoryMappersModule instance, FilterValueModelToEntity filterValueMapper) {
    SubCategoryModelToEntity provided = instance.provideSubCategoryModelToEntity(filterValueMapper);
    // Throws NullPointerException if the module yields null, so the category mapper never receives
    // a missing sub-mapper.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
