package app.service.keys

import app.callback.E24ServiceCache
import java.util.concurrent.ConcurrentHashMap

/** Keeps server texts in memory for as long as the process runs; a null text drops the key. */
class E24ServiceCacheImpl : E24ServiceCache {

    private val cache = ConcurrentHashMap<String, String>()

    override suspend fun put(key: String, value: String?) {
        if (value == null) cache.remove(key) else cache[key] = value
    }

    override suspend fun get(key: String): String? = cache[key]
}
