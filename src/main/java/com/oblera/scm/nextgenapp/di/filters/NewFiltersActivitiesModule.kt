/*
 * Assembles two parallel filter pipelines for an activity scope: one for general filters and one
 * for car brand filters. Each pipeline pairs a Hawk-backed cache with a cache data source that
 * wraps it. It also has a data source factory that takes the shared RetrofitFiltersDataSource, the
 * cache data source and the raw cache. FiltersDataRepository combines both factories with their
 * mappers. Because every provider is @PerActivity, the same Retrofit source and cache instances
 * are reused wherever they appear in one component.
 */
package com.oblera.scm.nextgenapp.di.filters

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.mapper.filters.FilterCarbrandResponseMapper
import com.oblera.scm.nextgenapp.data.mapper.filters.FiltersMapper
import com.oblera.scm.nextgenapp.data.repository.filters.FiltersDataRepository
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersCarbrandDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCache
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCacheDataSource
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCache
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCacheDataSource
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.HawkFiltersCache
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.HawkFiltersCarbrandCache
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository
import dagger.Module
import dagger.Provides

@Module
class NewFiltersActivitiesModule {

    @PerActivity
    @Provides
    fun bindRetrofitFiltersDataSource(baseApiConfig: BaseApiConfig) : RetrofitFiltersDataSource {
        return RetrofitFiltersDataSource(baseApiConfig)
    }


    @PerActivity
    @Provides
    fun provideFilterCache() : FiltersCache {
        return HawkFiltersCache()
    }

    @PerActivity
    @Provides
    fun provideFiltersLocalDataSource(filtersCache: FiltersCache) : FiltersCacheDataSource {
        return FiltersCacheDataSource(filtersCache)
    }


    /**
     * The factory gets the FiltersCache directly and also through FiltersCacheDataSource. Because
     * of the scope, both references point at the same object within a component.
     */
    @PerActivity
    @Provides
    fun bindFiltersDataSourceFactory(filtersRemoteDataSource: RetrofitFiltersDataSource,
                                     filtersLocalDataSource: FiltersCacheDataSource,
                                     filtersCache: FiltersCache): FiltersDataSourceFactory {
        return FiltersDataSourceFactory(filtersRemoteDataSource, filtersLocalDataSource, filtersCache)
    }


    @PerActivity
    @Provides
    fun provideFiltersCarbrandCache() : FiltersCarbrandCache{
        return HawkFiltersCarbrandCache()
    }

    @PerActivity
    @Provides
    fun bindFiltersCarbrandCacheDataSource(filtersCarbrandCache: FiltersCarbrandCache) : FiltersCarbrandCacheDataSource{
        return FiltersCarbrandCacheDataSource(filtersCarbrandCache)
    }

    /**
     * This factory receives the same scoped RetrofitFiltersDataSource as the general filters
     * factory, so one network source serves both pipelines.
     */
    @PerActivity
    @Provides
    fun bindFiltersCarbrandDataSourceFactory(
        retrofitFiltersDS: RetrofitFiltersDataSource,
        filtersCarbrandCacheDS: FiltersCarbrandCacheDataSource,
        filtersCarbrandCache: FiltersCarbrandCache) : FiltersCarbrandDataSourceFactory {
        return FiltersCarbrandDataSourceFactory(retrofitFiltersDS, filtersCarbrandCacheDS, filtersCarbrandCache)
    }

    @PerActivity
    @Provides
    fun provideFiltersMapper() : FiltersMapper {
        return FiltersMapper()
    }

    @PerActivity
    @Provides
    fun provideFilterCarbrandResponseMapper() : FilterCarbrandResponseMapper {
        return FilterCarbrandResponseMapper()
    }

    /**
     * Only the NewFiltersRepository interface is bound, so FiltersDataRepository cannot be
     * injected by its concrete type.
     */
    @PerActivity
    @Provides
    fun bindNewFiltersRepository(filtersDSF: FiltersDataSourceFactory,
                                 filtersCarbrandDSF: FiltersCarbrandDataSourceFactory,
                                 filtersMapper: FiltersMapper,
                                 filtersCarbrandResponseMapper: FilterCarbrandResponseMapper
    ) : NewFiltersRepository {
        return FiltersDataRepository(filtersDSF, filtersCarbrandDSF, filtersMapper, filtersCarbrandResponseMapper)
    }
}
