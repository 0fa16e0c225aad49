/*
 * Keeps string values by key in PreferencesManager, passing each LocalStorage call straight
 * through.
 */
package storage

import app.callback.LocalStorage
import com.zenmeren.commons.PreferencesManager

/** Strings kept in the application's preferences. */
class LocalStorageImpl(
    private val baseApplicationCache: PreferencesManager
) : LocalStorage {

    override suspend fun remove(key: String) = baseApplicationCache.remove(key)

    override suspend fun get(key: String): String? = baseApplicationCache.getString(key)

    /**
     * Only strings are stored, so callers turn other values into text first.
     */
    override suspend fun put(key: String, value: String) = baseApplicationCache.putString(key, value)
}
