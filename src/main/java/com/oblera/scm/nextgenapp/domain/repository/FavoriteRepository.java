/*
 * Declares favorite-ad operations keyed by user id, returning RxJava streams: Observables for
 * syncing, Boolean Singles for adding one or several ads or deleting one, plus a checksum and the
 * favorite id list.
 */
package com.oblera.scm.nextgenapp.domain.repository;

import com.oblera.scm.nextgenapp.data.entity.favorite.FavoritesResponseEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface FavoriteRepository {

    Observable<List<String>> syncFavorites(String userId);

    Observable<FavoritesResponseEntity> firstSync(String userId);

    Single<Boolean> addFavorite(String userId, String adId);

    Single<Boolean> addFavorite(String userId, String[] adIds);

    Single<Boolean> deleteFavorite(String userId, String adId);

    Single<String> getFavoritesChecksum(String userId);

    Single<List<String>> getFavoriteList(String userId);
}
