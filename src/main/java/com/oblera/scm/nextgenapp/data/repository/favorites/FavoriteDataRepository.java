/*
 * Repository that turns favorite-list responses from the API data source into plain lists of list
 * ids. It keeps a checksum and a last-update value per token in FavoriteCache. The add, bulk save
 * and delete calls store the server's last-update value and report success when that value is
 * non-empty. syncFavorites compares the server checksum and timestamp with the cached ones, and
 * only on a difference rewrites the cache, pushes the ids to the saved-ads manager and posts a
 * SyncFavoritesMessage. firstSync does those steps without comparing.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.SyncFavoritesMessage;
import com.oblera.scm.nextgenapp.data.entity.favorite.FavoriteEntity;
import com.oblera.scm.nextgenapp.data.entity.favorite.FavoritesResponseEntity;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.FavoriteDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCache;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FavoriteDataRepository implements FavoriteRepository {
    private final FavoriteDataSourceFactory factory;
    private final FavoriteCache             favoriteCache;

    public FavoriteDataRepository(final FavoriteDataSourceFactory factory, FavoriteCache favoriteCache) {
        this.factory = factory;
        this.favoriteCache = favoriteCache;
    }

    @Override
    public Single<List<String>> getFavoriteList(String token) {
        // Maps the response to its list ids in server order, duplicates included. Neither the
        // cache nor the saved-ads manager is touched here.
        return factory.provideApiDataSource().getFavoriteList(token).map(favoritesResponseEntity -> {
            List<FavoriteEntity> listEntities = favoritesResponseEntity.getFavoriteList();
            List<String> favoriteList = new ArrayList<>();
            for (FavoriteEntity favoriteEntity : listEntities) {
                favoriteList.add(favoriteEntity.getListId());
            }
            return favoriteList;
        });
    }

    @Override
    public Single<Boolean> addFavorite(String token, String[] list) {
        // Sends the whole id array in one request. The result is true only when the server returns
        // a last-update value that is neither null nor empty.
        return factory.provideApiDataSource().saveFavorites(token, list).map(entity -> {
            String lastUpdate = entity.getLastUpdate();
            Timber.d("The last update is: " + lastUpdate);
            // The value is stored before the null check, so a null or empty last-update is also
            // written to the cache for this token.
            favoriteCache.saveLastUpdate(token, lastUpdate);
            if (lastUpdate != null) {
                return !lastUpdate.isEmpty();
            } else {
                return false;
            }
        });
    }

    @Override
    public Single<Boolean> addFavorite(String token, String listId) {
        // Same handling as the bulk save: the returned last-update is cached, and whether it is
        // non-empty becomes the result.
        return factory.provideApiDataSource().addFavorite(token, listId).map(entity -> {
            String lastUpdate = entity.getLastUpdate();
            Timber.d("The last update is: " + lastUpdate);
            favoriteCache.saveLastUpdate(token, lastUpdate);
            if (lastUpdate != null) {
                return !lastUpdate.isEmpty();
            } else {
                return false;
            }
        });
    }

    @Override
    public Single<Boolean> deleteFavorite(String token, String listId) {
        // Deletion mirrors addFavorite, so a successful delete also replaces the cached
        // last-update with the server's value.
        return factory.provideApiDataSource().deleteFavorite(token, listId).map(entity -> {
            String lastUpdate = entity.getLastUpdate();
            Timber.d("The last update is: " + lastUpdate);
            favoriteCache.saveLastUpdate(token, lastUpdate);
            if (lastUpdate != null) {
                return !lastUpdate.isEmpty();
            } else {
                return false;
            }
        });
    }

    @Override
    public Observable<List<String>> syncFavorites(String token) {
        return factory.provideApiDataSource().syncFavorites(token).map(entity -> {
            // The cached checksum and last-update are read inside map, so they reflect the cache
            // at the moment each response arrives.
            final String checksum = favoriteCache.getFavoriteChecksum(token);
            final String updateDate = favoriteCache.getLastUpdate(token);
            List<FavoriteEntity> listEntities = entity.getFavoriteList();
            List<String> stringListEntities = new ArrayList<>();
            for (FavoriteEntity favoriteEntity : listEntities) {
                stringListEntities.add(favoriteEntity.getListId());
            }

            // Only update the cache and notify when the server has a different or newer list
            if (checksum == null || !checksum.equals(entity.getChecksum()) || updateDate == null || updateDate.isEmpty()
                    || Long.parseLong(entity.getLastUpdate()) > Long.parseLong(updateDate)) {
                // The block runs when no checksum is cached, the checksums differ, no last-update
                // is cached, or the server timestamp is larger. Example: with equal checksums and
                // a cached update of 100, a server update of 150 gives 150 > 100 and a refresh,
                // while a server update of 100 skips it. Long.parseLong is reached only when the
                // checksums match and a cached value exists. A non-numeric value there throws, and
                // RxJava delivers that as an error on the Observable.
                final String checkSum = entity.getChecksum();
                final String lastUpdate = entity.getLastUpdate();
                favoriteCache.saveChecksum(token, checkSum);
                favoriteCache.saveLastUpdate(token, lastUpdate);
                // The saved-ads manager gets the new ids before the message is posted, so both
                // hold the same list by the time the message goes out.
                M.getAccountManager().getSavedAdsManager().setIdList(stringListEntities);
                SyncFavoritesMessage message = new SyncFavoritesMessage(stringListEntities);
                M.getMessageBus().post(message);
            }
            // The id list is emitted whether or not the cache was refreshed, so the result alone
            // does not show whether anything changed.
            return stringListEntities;
        });
    }

    @Override
    public Observable<FavoritesResponseEntity> firstSync(String token) {
        // Unlike syncFavorites, nothing is compared. The server checksum and last-update always
        // replace the cached ones, and the list is always pushed and announced. The raw response
        // entity is passed on to the caller unchanged.
        return factory.provideApiDataSource().firstSync(token).map(entity -> {
            final String checksum = entity.getChecksum();
            final String lastUpdate = entity.getLastUpdate();
            favoriteCache.saveChecksum(token, checksum);
            favoriteCache.saveLastUpdate(token, lastUpdate);
            saveFavoriteListAndNotify( entity.getFavoriteList() );
            return entity;
        });
    }

    @Override
    public Single<String> getFavoritesChecksum(String token) {
        // Reads only from the cache and makes no network request.
        return favoriteCache.getChecksum(token);
    }

    /**
     * Used by firstSync. Converts the entities to ids, hands them to the saved-ads manager reached
     * through M.getAccountManager(), and posts a SyncFavoritesMessage carrying the same list.
     */
    private void saveFavoriteListAndNotify(List<FavoriteEntity> favoriteList){
        List<String> stringListEntities = new ArrayList<>();
        for (FavoriteEntity favoriteEntity : favoriteList) {
            stringListEntities.add(favoriteEntity.getListId());
        }
        M.getAccountManager().getSavedAdsManager().setIdList(stringListEntities);

        SyncFavoritesMessage message = new SyncFavoritesMessage(stringListEntities);
        M.getMessageBus().post(message);
    }
}
