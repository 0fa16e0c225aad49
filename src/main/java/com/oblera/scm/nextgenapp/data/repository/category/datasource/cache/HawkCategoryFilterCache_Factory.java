/*
 * Dagger Factory for the filter cache: create always returns one shared factory, while get and
 * newInstance each build a new HawkCategoryFilterCache per call, so nothing here keeps a single
 * cache instance.
 */
package com.oblera.scm.nextgenapp.data.repository.category.datasource.cache;

import dagger.internal.Factory;

public final class HawkCategoryFilterCache_Factory implements Factory<HawkCategoryFilterCache> {

    private static final HawkCategoryFilterCache_Factory INSTANCE = new HawkCategoryFilterCache_Factory();

    @Override
    public HawkCategoryFilterCache get() {
        return new HawkCategoryFilterCache();
    }

    public static HawkCategoryFilterCache_Factory create() {
        return INSTANCE;
    }

    public static HawkCategoryFilterCache newInstance() {
        return new HawkCategoryFilterCache();
    }

}
