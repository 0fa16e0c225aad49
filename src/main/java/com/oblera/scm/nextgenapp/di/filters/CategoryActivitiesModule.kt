/*
 * Wires category loading for an activity scope. CategoryDataSourceFactory combines a Retrofit data
 * source and a cache data source, and the repository uses that factory together with the
 * CategoryModelToEntity mapper. CategoryCacheFactory, CacheCategoryDataSource and the mapper are
 * not built in this module. CategoryCacheActivitiesModule and CategoryMappersModule provide them,
 * so the component needs those modules as well.
 */
package com.oblera.scm.nextgenapp.di.filters

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.mapper.category.CategoryModelToEntity
import com.oblera.scm.nextgenapp.data.repository.category.CategoryDataRepository
import com.oblera.scm.nextgenapp.data.repository.category.datasource.CategoryDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.category.datasource.api.RetrofitCategoryDataSource
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CacheCategoryDataSource
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.repository.CategoryRepository
import dagger.Module
import dagger.Provides

@Module
class CategoryActivitiesModule {

    @Provides
    @PerActivity
    fun provideRetrofitCategoryDataSource(baseApiConfig: BaseApiConfig, categoryCacheFactory: CategoryCacheFactory)
        : RetrofitCategoryDataSource {
        // The remote source receives the same scoped CategoryCacheFactory as the data source
        // factory, so both work with one set of caches within the activity scope.
        return RetrofitCategoryDataSource(baseApiConfig, categoryCacheFactory)
    }

    @Provides
    @PerActivity
    fun provideCategoryDataSourceFactory(retrofitCategoryDataSource: RetrofitCategoryDataSource,
                                         categoryCacheDataSource: CacheCategoryDataSource,
                                         categoryCacheFactory: CategoryCacheFactory): CategoryDataSourceFactory {
        return CategoryDataSourceFactory(retrofitCategoryDataSource, categoryCacheDataSource, categoryCacheFactory)
    }

    @Provides
    @PerActivity
    fun provideCategoryRepository(
        categoryDataSourceFactory: CategoryDataSourceFactory,
        categoryMapper: CategoryModelToEntity
    ): CategoryRepository {
        // The repository is exposed only as the CategoryRepository interface.
        return CategoryDataRepository(categoryDataSourceFactory, categoryMapper)
    }
}
