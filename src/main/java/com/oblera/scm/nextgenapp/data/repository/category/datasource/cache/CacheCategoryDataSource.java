/*
 * Reads category lists from the shared cache pair, looked up from the factory on each call. It
 * holds no data itself, and when nothing is stored the returned Single fails rather than emitting
 * an empty list.
 */
package com.oblera.scm.nextgenapp.data.repository.category.datasource.cache;

import com.oblera.scm.nextgenapp.data.entity.category.CategoryEntity;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.CategoryDataSource;

import io.reactivex.Single;

import java.util.List;

public class CacheCategoryDataSource implements CategoryDataSource {

    private final CategoryCacheFactory categoryCacheFactory;

    public CacheCategoryDataSource(CategoryCacheFactory categoryCacheFactory) {
        this.categoryCacheFactory = categoryCacheFactory;
    }

    @Override
    public Single<List<CategoryEntity>> getCategoryListAdInsert() {
        return categoryCacheFactory.provideCategoryCacheAdInsert().getCategoryList();
    }

    @Override
    public Single<List<CategoryEntity>> getCategoryListFilter() {
        return categoryCacheFactory.provideCategoryCacheFilter().getCategoryList();
    }

}
