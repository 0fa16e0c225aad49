/*
 * Holds the two favorite data sources and hands them out behind the FavoriteDataSource interface,
 * fixing the response types each one uses.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource;

import com.oblera.scm.nextgenapp.data.entity.favorite.FavoriteSimpleResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.favorite.FavoritesResponseEntity;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.api.RetrofitFavoriteDataSource;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCacheDataSource;

import java.util.List;

public class FavoriteDataSourceFactory {
    private final RetrofitFavoriteDataSource apiDataSource;
    private final FavoriteCacheDataSource    cacheDataSource;

    public FavoriteDataSourceFactory(RetrofitFavoriteDataSource apiDataSource, FavoriteCacheDataSource cacheDataSource) {
        this.apiDataSource = apiDataSource;
        this.cacheDataSource = cacheDataSource;
    }

    /**
     * The cache source works with plain id lists and Boolean results rather than response
     * entities.
     */
    public FavoriteDataSource<List<String>, Boolean> provideCacheDataSource() {
        return cacheDataSource;
    }

    /**
     * The Retrofit source is exposed with FavoritesResponseEntity and
     * FavoriteSimpleResponseEntity, the entities FavoriteDataRepository unpacks.
     */
    public FavoriteDataSource<FavoritesResponseEntity, FavoriteSimpleResponseEntity> provideApiDataSource() {
        return apiDataSource;
    }
}
