/*
 * Adapts a FavoriteCache to the FavoriteDataSource interface so the local store can be used where
 * the remote source is, with ids as List<String> and Boolean write results instead of server
 * entities. List, save, add and delete calls are passed through unchanged, so the cache's own
 * rules apply. With SharedPreferencesFavoriteCache, for example, adding an existing id or deleting
 * a missing one fails.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache;

import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.FavoriteDataSource;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class FavoriteCacheDataSource implements FavoriteDataSource<List<String>, Boolean> {

    private final FavoriteCache favoriteCache;

    public FavoriteCacheDataSource(FavoriteCache userBoughtItemsCache) {
        this.favoriteCache = userBoughtItemsCache;
    }

    @Override
    public Single<List<String>> getFavoriteList(String accessToken) {
        return favoriteCache.getFavoriteList(accessToken);
    }

    @Override
    public Single<Boolean> saveFavorites(String accessToken, String[] userBoughtItems) {
        return favoriteCache.saveFavorites(accessToken, userBoughtItems);
    }

    @Override public Single<Boolean> addFavorite(String accessToken, String listId) {
        return favoriteCache.addFavorite(accessToken, listId);
    }

    @Override public Single<Boolean> deleteFavorite(String accessToken, String listId) {
        return favoriteCache.deleteFavorite(accessToken, listId);
    }

    @Override
    public Observable<List<String>> firstSync(String accessToken) {
        return null;
    }

    @Override
    public Observable<List<String>> syncFavorites(String accessToken) {
        return null;
    }

}
