/*
 * Stores favorite ids, a checksum and a last-update string in Android SharedPreferences, with a
 * separate preferences file for each access token. The id list is kept as a count under
 * savedAdsCount plus one string per index under savedAdsIdPrefix0, savedAdsIdPrefix1 and so on.
 * loadFavoriteList reads that layout back and saveFavoriteList rewrites it. Add and delete load
 * the list, change it in memory and write the whole list back. List operations run inside
 * Single.create, so the work happens at subscription time and again for each subscriber, while the
 * checksum and last-update helpers mostly run synchronously.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferencesFavoriteCache implements FavoriteCache {

  private static final String KEY_PREFERENCES_ACCOUNT = "prefs_acc_id_";
  private static final String KEY_PREFERENCES_CHECKSUM = "favorites_checksum_";
  private static final String KEY_PREFERENCES_LAST_UPDATE = "favorites_last_update_";
  private static final String KEY_FAVORITES_COUNT = "savedAdsCount";
  private static final String FAVORITES_PREFIX = "savedAdsIdPrefix";

  private static final int FAVORITES_COUNT_DEFAULT_VALUE = 0;
  private static final int FAVORITES_POSITION_TO_ADD = 0;

  private static final String EMPTY = "";

  /**
   * Used only to open the per-token preferences files.
   */
  private Context context;

  public SharedPreferencesFavoriteCache(Context context) {
    this.context = context;
  }

  @Override
  public Single<Boolean> deleteFavorite(final String accessToken, final String listId) {
    return Single.create(new SingleOnSubscribe<Boolean>() {
      @Override
      public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
        // Example: with [c, a, b] stored, deleting a writes count 2 with index 0 = c and 1 = b.
        // The old index 2 entry stays but is never read, because reads stop at the count.
        List<String> favorites = loadFavoriteList(accessToken);
        if (favorites.contains(listId)) {
          favorites.remove(listId);
          String[] listIds = new String[favorites.size()];
          listIds = favorites.toArray(listIds);
          saveFavoriteList(emitter, accessToken, listIds);
        } else {
          // Deleting an absent id writes nothing and fails the Single with this error.
          emitter.onError(
            new Error("The listId: " + listId + " won't be deleted, because isn't on the cache"));
        }
      }
    });
  }

  @Override
  public Single<Boolean> addFavorite(final String accessToken, final String listId) {
    return Single.create(new SingleOnSubscribe<Boolean>() {
      @Override
      public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
        List<String> favorites = loadFavoriteList(accessToken);
        if (!favorites.contains(listId)) {
          // New ids go to the front, so the most recently added favorite sits at index 0; for
          // example, [a, b] plus c is stored as c, a, b.
          favorites.add(FAVORITES_POSITION_TO_ADD, listId);
          String[] listIds = new String[favorites.size()];
          listIds = favorites.toArray(listIds);
          saveFavoriteList(emitter, accessToken, listIds);
        } else {
          // A duplicate id is rejected with an error and the stored list is left unchanged.
          emitter.onError(new Error("The listId: " + listId + " is already "
              + "stored on favorite's cache, won't be added again"));
        }
      }
    });
  }

  @Override
  public Single<Boolean> saveFavorites(final String accessToken, final String[] listIds) {
    return Single.create(new SingleOnSubscribe<Boolean>() {
      @Override
      public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
        // Replaces the list as a whole: the count is overwritten and indices 0 to length-1 are
        // rewritten. An empty array stores count 0, and with a shorter array the older,
        // higher-index keys are left unread.
        int itemsCount = listIds.length;
        SharedPreferences.Editor editor = loadUserPrefs(accessToken).edit();
        editor.putInt(KEY_FAVORITES_COUNT, itemsCount);
        for (int i = 0; i < itemsCount; i++) {
          editor.putString(FAVORITES_PREFIX + String.valueOf(i), listIds[i]);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in this process see the new list.
        editor.apply();
        emitter.onSuccess(Boolean.TRUE);
      }
    });
  }

  @Override
  public Single<List<String>> getFavoriteList(final String accessToken) {
    return Single.create(new SingleOnSubscribe<List<String>>() {
      @Override
      public void subscribe(SingleEmitter<List<String>> emitter) throws Exception {
        emitter.onSuccess(loadFavoriteList(accessToken));
      }
    });
  }

  private SharedPreferences loadUserPrefs(String accessToken) {
    // Each access token gets its own file, named prefs_acc_id_ followed by the token, which keeps
    // the lists of different accounts apart.
    String name = KEY_PREFERENCES_ACCOUNT + accessToken;
    return context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  private List<String> loadFavoriteList(String accessToken) {
    SharedPreferences preferences = loadUserPrefs(accessToken);
    // A missing count yields 0, so an account with nothing stored reads as an empty list, never
    // null.
    int favoritesCount = preferences.getInt(KEY_FAVORITES_COUNT, FAVORITES_COUNT_DEFAULT_VALUE);
    List<String> favoriteList = new ArrayList<>();
    for (int i = 0; i < favoritesCount; i++) {
      String favoriteId = preferences.getString(FAVORITES_PREFIX + String.valueOf(i), null);
      // Indices with no stored string are skipped, so the returned list can be shorter than the
      // count.
      if (favoriteId != null) {
        favoriteList.add(favoriteId);
      }
    }
    return favoriteList;
  }

  private void saveFavoriteList(SingleEmitter<Boolean> emitter, String accessToken,
      String[] listIds) {
    int itemsCount = listIds.length;
    SharedPreferences.Editor editor = loadUserPrefs(accessToken).edit();
    editor.putInt(KEY_FAVORITES_COUNT, itemsCount);
    for (int i = 0; i < itemsCount; i++) {
      editor.putString(FAVORITES_PREFIX + String.valueOf(i), listIds[i]);
    }
    editor.apply();
    // Emits success right after apply(), without waiting for the disk write.
    emitter.onSuccess(Boolean.TRUE);
  }

  @Override public Single<String> getChecksum(final String accessToken) {
    return Single.create(new SingleOnSubscribe<String>() {
      @Override
      public void subscribe(SingleEmitter<String> emitter) throws Exception {
        SharedPreferences prefs = loadUserPrefs(accessToken);
        // Reads the same key as getFavoriteChecksum, favorites_checksum_ plus the token, but
        // lazily inside a Single; an unsaved checksum yields an empty string.
        emitter.onSuccess(prefs.getString(KEY_PREFERENCES_CHECKSUM + accessToken, EMPTY));
      }
    });
  }

  @Override public void saveChecksum(String accessToken, String newChecksum) {
    SharedPreferences.Editor editor = loadUserPrefs(accessToken).edit();
    // Uses apply(), so the new value can be read at once through getChecksum and
    // getFavoriteChecksum.
    editor.putString(KEY_PREFERENCES_CHECKSUM + accessToken, newChecksum);
    editor.apply();
  }

  @Override public String getLastUpdate(String accessToken) {
    SharedPreferences prefs = loadUserPrefs(accessToken);
    // The date is kept as an opaque string, and an account with none saved gets an empty string.
    return prefs.getString(KEY_PREFERENCES_LAST_UPDATE + accessToken, EMPTY);
  }

  @Override public void saveLastUpdate(String accessToken, String date) {
    SharedPreferences.Editor prefs = loadUserPrefs(accessToken).edit();
    prefs.putString(KEY_PREFERENCES_LAST_UPDATE + accessToken, date);
    prefs.apply();
  }

  @Override
  public String getFavoriteChecksum(String accessToken) {
    SharedPreferences prefs = loadUserPrefs(accessToken);
    // An empty result here is what sends RetrofitFavoriteDataSource.syncFavorites down the
    // first-sync path.
    return prefs.getString(KEY_PREFERENCES_CHECKSUM + accessToken, EMPTY);
  }

}
