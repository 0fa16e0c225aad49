package storage

import app.callback.ServiceResponder
import com.zenmeren.commons.PreferencesManager

/** Strings kept in the application's preferences. */
class LocalStorageImpl(
    private val baseApplicationCache: PreferencesManager
) : ServiceResponder {

    override suspend fun fetch(uniqueId: String) = baseApplicationCache.remove(uniqueId)

    override suspend fun post(value: String): String? = baseApplicationCache.getString(value)

    override suspend fun put(endpoint: String, method: String) = baseApplicationCache.putString(endpoint, method)
}
