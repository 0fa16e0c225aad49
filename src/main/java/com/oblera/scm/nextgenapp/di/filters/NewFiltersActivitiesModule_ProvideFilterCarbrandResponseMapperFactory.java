/*
 * Supplies the FilterCarbrandResponseMapper that the repository factory takes, by calling the
 * module's no-argument provideFilterCarbrandResponseMapper and rejecting a null result.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.mapper.filters.FilterCarbrandResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory implements Factory<FilterCarbrandResponseMapper> {
  private final NewFiltersActivitiesModule module;

  public NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory(
      NewFiltersActivitiesModule module) {
    this.module = module;
  }

  @Override
  public FilterCarbrandResponseMapper get() {
    // Each call goes back to the module, so whether callers share one mapper depends only on what
    // that method returns.
    return provideFilterCarbrandResponseMapper(module);
  }

  public static NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory create(
      NewFiltersActivitiesModule module) {
    return new NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory(module);
  }

  public static FilterCarbrandResponseMapper provideFilterCarbrandResponseMapper(
      NewFiltersActivitiesModule instance) {
    return Preconditions.checkNotNull(instance.provideFilterCarbrandResponseMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
