/*
 * Provides the two category caches, and the objects built on them, for an activity scope. Both
 * caches share the CategoryCache type, so @Named qualifiers keep them apart. CategoryCacheFactory
 * receives both caches, and CacheCategoryDataSource is built on that one scoped factory.
 */
package com.oblera.scm.nextgenapp.di.filters

import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CacheCategoryDataSource
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCache
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.HawkCategoryAdInsertCache
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.HawkCategoryFilterCache
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class CategoryCacheActivitiesModule {

    @Provides
    @PerActivity
    @Named("categoryCacheAdInsert")
    fun provideCategoryCacheAdInsert() : CategoryCache {
        return HawkCategoryAdInsertCache()
    }

    @Provides
    @PerActivity
    @Named("categoryCacheFilter")
    fun provideCategoryCacheFilters() : CategoryCache {
        return HawkCategoryFilterCache()
    }

    /**
     * Both parameters have the same type, so the order goes unchecked by the compiler. The ad
     * insert cache must come first and the filter cache second.
     */
    @PerActivity
    @Provides
    fun provideCategoryCacheFactory(@Named("categoryCacheAdInsert") categoryCacheAdInsert: CategoryCache,
                                    @Named("categoryCacheFilter") categoryCacheFilter: CategoryCache)
        : CategoryCacheFactory {
        return CategoryCacheFactory(categoryCacheAdInsert, categoryCacheFilter)
    }

    @PerActivity
    @Provides
    fun provideCacheCategoryDataSource(categoryCacheFactory: CategoryCacheFactory): CacheCategoryDataSource {
        return CacheCategoryDataSource(categoryCacheFactory)
    }
}
