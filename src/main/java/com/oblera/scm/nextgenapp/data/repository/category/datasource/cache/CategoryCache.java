/*
 * Storage for one category list with a freshness check: put stores, getCategoryList reads lazily,
 * isExpired judges age, and clear removes.
 */
package com.oblera.scm.nextgenapp.data.repository.category.datasource.cache;

import com.oblera.scm.nextgenapp.data.entity.category.CategoryEntity;

import io.reactivex.Single;

import java.util.List;

public interface CategoryCache {

    void put(List<CategoryEntity> categories);
    Single<List<CategoryEntity>> getCategoryList();

    boolean isCategoryListCached();
    boolean isExpired();
    void clear();

}
