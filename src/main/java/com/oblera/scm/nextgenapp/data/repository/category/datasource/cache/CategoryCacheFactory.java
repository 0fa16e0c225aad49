/*
 * Holds the two injected caches and hands back the same instance on every call, so the source
 * factory, the API source and the cache source all read and write one shared cache per list kind.
 */
package com.oblera.scm.nextgenapp.data.repository.category.datasource.cache;

public class CategoryCacheFactory {

    private final CategoryCache categoryCacheAdInsert;
    private final CategoryCache categoryCacheFilter;

    public CategoryCacheFactory(CategoryCache categoryCacheAdInsert, CategoryCache categoryCacheFilter) {
        this.categoryCacheAdInsert = categoryCacheAdInsert;
        this.categoryCacheFilter = categoryCacheFilter;
    }

    public CategoryCache provideCategoryCacheAdInsert() {
        return categoryCacheAdInsert;
    }

    public CategoryCache provideCategoryCacheFilter() {
        return categoryCacheFilter;
    }
}
