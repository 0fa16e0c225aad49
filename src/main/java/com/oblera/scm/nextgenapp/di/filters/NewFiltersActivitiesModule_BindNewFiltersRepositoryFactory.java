/*
 * Assembles the NewFiltersRepository from two data source factories and two mappers. get()
 * resolves the general filters data source factory, the car brand data source factory, the
 * FiltersMapper and the FilterCarbrandResponseMapper. It hands them to the module's
 * bindNewFiltersRepository via the static helper. The result is typed as the domain-layer
 * NewFiltersRepository, so callers see only that type, and a null from the module is rejected
 * before it is returned.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.mapper.filters.FilterCarbrandResponseMapper;
import com.oblera.scm.nextgenapp.data.mapper.filters.FiltersMapper;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersCarbrandDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory implements Factory<NewFiltersRepository> {
  private final NewFiltersActivitiesModule module;

  private final Provider<FiltersDataSourceFactory> filtersDSFProvider;

  private final Provider<FiltersCarbrandDataSourceFactory> filtersCarbrandDSFProvider;

  private final Provider<FiltersMapper> filtersMapperProvider;

  private final Provider<FilterCarbrandResponseMapper> filtersCarbrandResponseMapperProvider;

  /**
   * All four providers are kept unresolved until get(), so constructing this factory builds none
   * of the repository's inputs.
   */
  public NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory(
      NewFiltersActivitiesModule module,
      Provider<FiltersDataSourceFactory> filtersDSFProvider,
      Provider<FiltersCarbrandDataSourceFactory> filtersCarbrandDSFProvider,
      Provider<FiltersMapper> filtersMapperProvider,
      Provider<FilterCarbrandResponseMapper> filtersCarbrandResponseMapperProvider) {
    this.module = module;
    this.filtersDSFProvider = filtersDSFProvider;
    this.filtersCarbrandDSFProvider = filtersCarbrandDSFProvider;
    this.filtersMapperProvider = filtersMapperProvider;
    this.filtersCarbrandResponseMapperProvider = filtersCarbrandResponseMapperProvider;
  }

  @Override
  public NewFiltersRepository get() {
    // The four providers are asked in order on each call. This factory keeps no instance, so every
    // get() reaches the module's bindNewFiltersRepository again.
    return bindNewFiltersRepository(module, filtersDSFProvider.get(), filtersCarbrandDSFProvider.get(), filtersMapperProvider.get(), filtersCarbrandResponseMapperProvider.get());
  }

  public static NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory create(
      NewFiltersActivitiesModule module, Provider<FiltersDataSourceFactory> filtersDSFProvider,
      Provider<FiltersCarbrandDataSourceFactory> filtersCarbrandDSFProvider,
      Provider<FiltersMapper> filtersMapperProvider,
      Provider<FilterCarbrandResponseMapper> filtersCarbrandResponseMapperProvider) {
    return new NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory(module, filtersDSFProvider, filtersCarbrandDSFProvider, filtersMapperProvider, filtersCarbrandResponseMapperProvider);
  }

  public static NewFiltersRepository bindNewFiltersRepository(NewFiltersActivitiesModule instance,
      FiltersDataSourceFactory filtersDSF,
      FiltersCarbrandDataSourceFactory filtersCarbrandDSF, FiltersMapper filtersMapper,
      FilterCarbrandResponseMapper filtersCarbrandResponseMapper) {
    // Callers that already hold the four dependencies can use this static form to get the same
    // null-checked result without creating a factory.
    return Preconditions.checkNotNull(instance.bindNewFiltersRepository(filtersDSF, filtersCarbrandDSF, filtersMapper, filtersCarbrandResponseMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
