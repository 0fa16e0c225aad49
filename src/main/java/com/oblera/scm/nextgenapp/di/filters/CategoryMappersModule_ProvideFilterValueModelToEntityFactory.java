/*
 * Supplies a FilterValueModelToEntity mapper by calling CategoryMappersModule directly, with no
 * dependencies. Every get() invokes the module again, and a null result is rejected.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.mapper.FilterValueModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryMappersModule_ProvideFilterValueModelToEntityFactory implements Factory<FilterValueModelToEntity> {
  private final CategoryMappersModule module;

  public CategoryMappersModule_ProvideFilterValueModelToEntityFactory(
      CategoryMappersModule module) {
    this.module = module;
  }

  @Override
  public FilterValueModelToEntity get() {
    return provideFilterValueModelToEntity(module);
  }

  public static CategoryMappersModule_ProvideFilterValueModelToEntityFactory create(
      CategoryMappersModule module) {
    return new CategoryMappersModule_ProvideFilterValueModelToEntityFactory(module);
  }

  public static FilterValueModelToEntity provideFilterValueModelToEntity(
      CategoryMappersModule instance) {
    FilterValueModelToEntity provided = instance.provideFilterValueModelToEntity();
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
