/*
 * Builds the location data stack for one activity scope. A single LocationCache goes into the
 * cache data source, the Retrofit data source and the factory that receives both sources. The
 * factory and a CountryModelToEntity mapper from the mappers module make up the
 * LocationDataRepository. GetLocationsUseCase runs against that repository with the thread
 * executor and post-execution thread. Every provider is @PerActivity, so each object is made once
 * per scoped component and shared by whatever depends on it.
 */
package com.oblera.scm.nextgenapp.di.location

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.mapper.CountryModelToEntity
import com.oblera.scm.nextgenapp.data.repository.location.LocationDataRepository
import com.oblera.scm.nextgenapp.data.repository.location.datasource.LocationDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.CacheLocationDataSource
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.HawkLocationCache
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.LocationCache
import com.oblera.scm.nextgenapp.data.repository.location.datasource.net.RetrofitLocationDataSource
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.repository.LocationRepository
import com.oblera.scm.nextgenapp.domain.usecase.location.GetLocationsUseCase
import dagger.Module
import dagger.Provides

@Module
class LocationActivitiesModule() {

    /**
     * The scope makes the two data sources and the factory share this one HawkLocationCache
     * instead of each getting its own.
     */
    @PerActivity
    @Provides
    fun provideLocationCache(): LocationCache {
        return HawkLocationCache()
    }

    @PerActivity
    @Provides
    fun provideCacheLocationDataSource(locationCache: LocationCache): CacheLocationDataSource {
        return CacheLocationDataSource(locationCache)
    }

    /**
     * BaseApiConfig comes from outside this module, and the Retrofit source also gets the shared
     * cache.
     */
    @PerActivity
    @Provides
    fun provideRetrofitLocationDataSource(baseApiConfig: BaseApiConfig, locationCache: LocationCache): RetrofitLocationDataSource {
        return RetrofitLocationDataSource(baseApiConfig, locationCache)
    }

    @PerActivity
    @Provides
    fun provideLocationDataSourceFactory(retrofitLocationDataSource: RetrofitLocationDataSource,
                                         cacheLocationDataSource: CacheLocationDataSource,
                                         locationCache: LocationCache) :
            LocationDataSourceFactory {
        return LocationDataSourceFactory(
            retrofitLocationDataSource,
            cacheLocationDataSource,
            locationCache
        )
    }

    /**
     * The repository is exposed as the domain LocationRepository interface, so use cases depend on
     * that interface rather than on LocationDataRepository.
     */
    @PerActivity
    @Provides
    fun provideLocationRepository(locationDataSourceFactory: LocationDataSourceFactory,
                                  countryMappers: CountryModelToEntity): LocationRepository {
        return LocationDataRepository(locationDataSourceFactory, countryMappers)
    }

    /**
     * ThreadExecutor and PostExecutionThread come from outside this module and are passed to the
     * use case along with the repository.
     */
    @PerActivity
    @Provides
    fun provideGetLocationList(
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread,
            locationRepository: LocationRepository
    ): GetLocationsUseCase {
        return GetLocationsUseCase(threadExecutor, postExecutionThread, locationRepository)
    }

}
