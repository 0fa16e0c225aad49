/*
 * Calls the favorites endpoints of the remote service, each as an RxJava Single or Observable from
 * the RetrofitFavoriteService reached through getPrivateRequest().getApiService(0). Writes wrap
 * ids in an AddFavoriteRequest body, and reads return the server's FavoritesResponseEntity. The
 * FavoriteCache is read only by syncFavorites, which chooses between a checksum-based sync and a
 * full first sync depending on whether a checksum was stored earlier.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource.api;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.entity.favorite.FavoriteSimpleResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.favorite.FavoritesResponseEntity;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.FavoriteDataSource;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.api.request.AddFavoriteRequest;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCache;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Data source that fetches data from the server directly.
 */
public class RetrofitFavoriteDataSource extends BaseApiClient<RetrofitFavoriteService>
  implements FavoriteDataSource<FavoritesResponseEntity, FavoriteSimpleResponseEntity> {

  private static final int FIRST_POSITION = 0;
  private static final int LIST_IDS_SIZE_ONE_ELEMENT = 1;

  /**
   * Only the stored checksum is read from here; this class never writes favorites or checksums
   * into it.
   */
  private FavoriteCache favoriteCache;

  public RetrofitFavoriteDataSource(BaseApiConfig baseApiConfig, FavoriteCache favoriteCache) {
    super(baseApiConfig);
    this.favoriteCache = favoriteCache;
  }

  @Override
  public Single<FavoritesResponseEntity> getFavoriteList(String accessToken) {
    return getPrivateRequest().getApiService(0).getFavoriteList(accessToken);
  }

  @Override
  public Single<FavoriteSimpleResponseEntity> saveFavorites(String accessToken, String[] listIds) {
    // Sends the whole array in one request to the same POST endpoint that addFavorite uses.
    AddFavoriteRequest request = new AddFavoriteRequest();
    request.setListIds(listIds);
    return getPrivateRequest().getApiService(0).addFavorite(accessToken, request);
  }

  @Override public Single<FavoriteSimpleResponseEntity> addFavorite(String accessToken, String listId) {
    // Wraps the single id in a one-element array so it can reuse the list-shaped request body of
    // saveFavorites.
    String[] listIds = { listId };
    AddFavoriteRequest request = new AddFavoriteRequest();
    request.setListIds(listIds);
    return getPrivateRequest().getApiService(0).addFavorite(accessToken, request);
  }

  @Override
  public Single<FavoriteSimpleResponseEntity> deleteFavorite(String accessToken, String listId) {
    return getPrivateRequest().getApiService(0).deleteFavorite(accessToken, listId);
  }

  @Override
  public Observable<FavoritesResponseEntity> syncFavorites(String accessToken) {
    // A null or empty checksum means nothing has been synced yet, so the request goes out without
    // one. Otherwise the stored value becomes the checksum query parameter; for example, "abc"
    // adds ?checksum=abc.
    String checksum = favoriteCache.getFavoriteChecksum(accessToken);
    if (checksum == null || checksum.isEmpty()) {
      return getPrivateRequest().getApiService(0).firstSync(accessToken);
    } else {
      return getPrivateRequest().getApiService(0).syncFavorites(accessToken, checksum);
    }
  }

  @Override
  public Observable<FavoritesResponseEntity> firstSync(String accessToken) {
    return getPrivateRequest().getApiService(0).firstSync(accessToken);
  }
}
