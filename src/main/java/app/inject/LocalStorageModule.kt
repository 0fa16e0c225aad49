/*
 * Wraps the given preferences manager, the type CacheModule provides, in a new LocalStorageImpl
 * per call.
 */
package app.inject

import app.callback.LocalStorage
import com.zenmeren.commons.PreferencesManager as BaseApplicationCache
import storage.LocalStorageImpl

object LocalStorageModule {

    fun provideLocalStorage(baseApplicationCache: BaseApplicationCache): LocalStorage =
        LocalStorageImpl(baseApplicationCache = baseApplicationCache)
}
