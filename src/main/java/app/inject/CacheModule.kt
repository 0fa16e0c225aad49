package app.inject

import app.bridge.AppPreferences
import app.callback.E24ServiceCache
import app.service.keys.E24ServiceCacheImpl
import com.zenmeren.commons.PreferencesManager as BaseApplicationCache

object CacheModule {

    /**
     * Returns the shared AppPreferences instance, so every cache user sees the same preferences.
     */
    fun provideBaseApplicationCache(): BaseApplicationCache = AppPreferences.getInstance()

    /**
     * Unlike the base cache, this builds a new E24ServiceCacheImpl on every call.
     */
    fun provideE24ServiceCache(): E24ServiceCache = E24ServiceCacheImpl()
}
