package com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache;

import io.reactivex.Single;

import java.util.List;

/**
 * Interface representing a cache where favorite list ids, checksums and last update dates are
 * saved and read.
 */
public interface FavoriteCache {

  Single<List<String>> getFavoriteList(String accessToken);

  Single<Boolean> saveFavorites(String accessToken, String[] listIds);

  Single<Boolean> addFavorite(String accessToken, String listId);

  Single<Boolean> deleteFavorite(String accessToken, String listId);

  Single<String> getChecksum(String accessToken);

  void saveChecksum(String accessToken, String newChecksum);

  String getLastUpdate(String accessToken);

  void saveLastUpdate(String accessToken, String date);

  /**
   * Synchronous counterpart of getChecksum. The API data source calls it while building the sync
   * request.
   */
  String getFavoriteChecksum(String accessToken);
}
