/*
 * Fetches category lists from the API and, on each successful response, writes the list into the
 * matching cache before emitting it. The write sits inside map, so a failed request leaves the
 * cache untouched. In the Hawk caches shown, put also records the update time, which restarts the
 * expiry window.
 */
package com.oblera.scm.nextgenapp.data.repository.category.datasource.api;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.entity.category.CategoryEntity;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.CategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory;

import io.reactivex.Single;

import java.util.List;

public class RetrofitCategoryDataSource extends BaseApiClient<RetrofitCategoryService> implements CategoryDataSource {

    private final CategoryCacheFactory categoryCacheFactory;

    public RetrofitCategoryDataSource(BaseApiConfig baseApiConfig, CategoryCacheFactory categoryCacheFactory) {
        super(baseApiConfig);
        this.categoryCacheFactory = categoryCacheFactory;
    }

    @Override
    public Single<List<CategoryEntity>> getCategoryListAdInsert() {
        return getApiService(0).getCategoriesAdInsert()
                .map(categoryInsertResponseEntity -> {
                    // Storing before returning lets the next factory lookup serve this list from
                    // cache; the same list is read twice from the response entity.
                    categoryCacheFactory.provideCategoryCacheAdInsert().put(categoryInsertResponseEntity.getCategoryList());
                    return categoryInsertResponseEntity.getCategoryList();
                });
    }

    @Override
    public Single<List<CategoryEntity>> getCategoryListFilter() {
        return getApiService(0).getCategoriesFilter()
                .map(categoryFilterResponseEntity -> {
                    categoryCacheFactory.provideCategoryCacheFilter().put(categoryFilterResponseEntity.getCategoryList());
                    return categoryFilterResponseEntity.getCategoryList();
                });
    }

}
