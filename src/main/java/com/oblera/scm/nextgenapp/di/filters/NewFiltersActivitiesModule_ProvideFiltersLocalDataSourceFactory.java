/*
 * Supplies the FiltersCacheDataSource, the local side taken by the filters data source factory. It
 * asks its provider for a FiltersCache and passes it to the module's
 * provideFiltersLocalDataSource. get() delegates to the static helper, which throws on a null
 * result instead of returning it.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory implements Factory<FiltersCacheDataSource> {
  private final NewFiltersActivitiesModule module;

  /**
   * This is the same FiltersCache type that the filters data source factory also receives
   * directly.
   */
  private final Provider<FiltersCache> filtersCacheProvider;

  public NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory(
      NewFiltersActivitiesModule module, Provider<FiltersCache> filtersCacheProvider) {
    this.module = module;
    this.filtersCacheProvider = filtersCacheProvider;
  }

  @Override
  public FiltersCacheDataSource get() {
    // The cache is resolved at each call, not at construction, so creating this factory never
    // touches the cache provider.
    return provideFiltersLocalDataSource(module, filtersCacheProvider.get());
  }

  public static NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory create(
      NewFiltersActivitiesModule module, Provider<FiltersCache> filtersCacheProvider) {
    return new NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory(module, filtersCacheProvider);
  }

  public static FiltersCacheDataSource provideFiltersLocalDataSource(
      NewFiltersActivitiesModule instance, FiltersCache filtersCache) {
    return Preconditions.checkNotNull(instance.provideFiltersLocalDataSource(filtersCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
