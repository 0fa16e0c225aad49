/*
 * Supplies the FiltersMapper used by the repository factory, by calling the module's no-argument
 * provideFiltersMapper and rejecting null before returning it.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.mapper.filters.FiltersMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewFiltersActivitiesModule_ProvideFiltersMapperFactory implements Factory<FiltersMapper> {
  private final NewFiltersActivitiesModule module;

  public NewFiltersActivitiesModule_ProvideFiltersMapperFactory(NewFiltersActivitiesModule module) {
    this.module = module;
  }

  @Override
  public FiltersMapper get() {
    // Nothing is cached here, so each call invokes provideFiltersMapper anew and returns what it
    // yields.
    return provideFiltersMapper(module);
  }

  public static NewFiltersActivitiesModule_ProvideFiltersMapperFactory create(
      NewFiltersActivitiesModule module) {
    return new NewFiltersActivitiesModule_ProvideFiltersMapperFactory(module);
  }

  public static FiltersMapper provideFiltersMapper(NewFiltersActivitiesModule instance) {
    return Preconditions.checkNotNull(instance.provideFiltersMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
