/*
 * Generic contract for favorite-list sources. It is parameterised by the full response type and by
 * the simple response type returned from save, add and delete.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface FavoriteDataSource<Response, SimpleResponse> {
    Single<Response> getFavoriteList(String token);

    Single<SimpleResponse> saveFavorites(String token, String[] idList);

    Single<SimpleResponse> addFavorite(String token, String listId);

    Single<SimpleResponse> deleteFavorite(String token, String listId);

    Observable<Response> firstSync(String token);

    Observable<Response> syncFavorites(String token);
}
