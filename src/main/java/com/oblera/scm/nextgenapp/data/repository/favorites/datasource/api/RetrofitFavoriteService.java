/*
 * Declares Retrofit endpoints for an account's saved ads, all under
 * private/accounts/{account_id}/saved_ads, with the caller's access token filling the account_id
 * segment. Reads return FavoritesResponseEntity and writes return FavoriteSimpleResponseEntity,
 * each sent when the returned stream is subscribed.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource.api;

import com.oblera.scm.nextgenapp.data.entity.favorite.FavoriteSimpleResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.favorite.FavoritesResponseEntity;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.api.request.AddFavoriteRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Favorite client.
 */
public interface RetrofitFavoriteService {

  //region Favorite list

  @GET("private/accounts/{account_id}/saved_ads")
  Single<FavoritesResponseEntity> getFavoriteList(@Path("account_id") String accessToken);

  /**
   * Same GET as the one-argument overload, with a checksum query parameter appended; Retrofit
   * leaves that parameter out when checksum is null.
   */
  @GET("private/accounts/{account_id}/saved_ads") Single<FavoritesResponseEntity> getFavoriteList(
      @Path("account_id") String accessToken, @Query("checksum") String checksum);

  @GET("private/accounts/{account_id}/saved_ads") Observable<FavoritesResponseEntity> syncFavorites(
      @Path("account_id") String accessToken, @Query("checksum") String checksum);

  /**
   * Same request as the one-argument getFavoriteList, but emitted as an Observable for the sync
   * path.
   */
  @GET("private/accounts/{account_id}/saved_ads") Observable<FavoritesResponseEntity> firstSync(
      @Path("account_id") String accessToken);

  //endregion

  //region Favorite add and remove

  @POST("private/accounts/{account_id}/saved_ads")
  Single<FavoriteSimpleResponseEntity> addFavorite(@Path("account_id") String accessToken,
      @Body AddFavoriteRequest listIdsRequest);

  /**
   * Removes one id by placing it in the URL path, so no request body is sent.
   */
  @DELETE("private/accounts/{account_id}/saved_ads/{list_id}")
  Single<FavoriteSimpleResponseEntity> deleteFavorite(@Path("account_id") String accessToken,
      @Path("list_id") String listId);

  //endregion
}
