/*
 * Groups string constants by area, network and cache, each naming one variant of an API config or
 * a category cache.
 */
package com.oblera.scm.nextgenapp.di.core;

public class InjectionNames {
    public static class Network {
        public static final String API_CONFIG_PRIVATE = "BaseApiConfigPrivate";
        public static final String API_CONFIG_PUBLIC = "BaseApiConfigPublic";
    }

    public static class Cache {
        public static final String CACHE_CATEGORY_AD_INSERT = "CacheCategoryAdInsert";
        public static final String CACHE_CATEGORY_FILTER = "CacheCategoryFilter";
    }
}
