/*
 * Chooses, for each kind of category list, whether reads come from stored cache or from the
 * network API. The cache source is returned only when the matching cache reports it is not expired
 * and holds a list. Otherwise the API source is returned, and it refills that same cache on
 * success. Both sources and the cache pair are injected and shared.
 */
package com.oblera.scm.nextgenapp.data.repository.category.datasource;

import com.oblera.scm.nextgenapp.data.repository.category.datasource.api.RetrofitCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CacheCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCache;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CategoryDataSourceFactory {

    /**
     * Source-retention int constants used as an annotation on the type parameter; nothing in this
     * code enforces that only these values are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int AD_INSERT = 0;
        int FILTER = 1;
    }

    private final RetrofitCategoryDataSource retrofitCategoryDataSource;
    private final CacheCategoryDataSource cacheCategoryDataSource;
    private final CategoryCacheFactory categoryCacheFactory;

    public CategoryDataSourceFactory(RetrofitCategoryDataSource retrofitCategoryDataSource,
                                     CacheCategoryDataSource cacheCategoryDataSource,
                                     CategoryCacheFactory categoryCacheFactory) {
        this.retrofitCategoryDataSource = retrofitCategoryDataSource;
        this.cacheCategoryDataSource = cacheCategoryDataSource;
        this.categoryCacheFactory = categoryCacheFactory;
    }

    private CategoryDataSource provideApiDataSource() {
        return retrofitCategoryDataSource;
    }

    private CategoryDataSource provideCacheDataSource() {
        return cacheCategoryDataSource;
    }

    // Serves from the cache only while it is still valid and filled, otherwise from the API
    public CategoryDataSource provideDataSourceFor(@Type int type) {
        switch (type) {
            case Type.AD_INSERT: {
                CategoryCache categoryCacheAdInsert = categoryCacheFactory.provideCategoryCacheAdInsert();
                // isExpired runs first and deletes an expired cache, so the && short-circuits to
                // the API; for example, a list stored 16 days ago is wiped here and fetched again.
                return (!categoryCacheAdInsert.isExpired() && categoryCacheAdInsert.isCategoryListCached()) ?
                        provideCacheDataSource() : provideApiDataSource();
            }
            case Type.FILTER: {
                CategoryCache categoryCacheFilter = categoryCacheFactory.provideCategoryCacheFilter();
                return (!categoryCacheFilter.isExpired() && categoryCacheFilter.isCategoryListCached()) ?
                        provideCacheDataSource() : provideApiDataSource();
            }
        }

        // Any type value other than 0 or 1 falls through to the network source.
        return provideApiDataSource();
    }

}
