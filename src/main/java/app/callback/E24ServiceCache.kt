package app.callback

/**
 * A cache of server texts by key: put stores, get reads.
 */
interface E24ServiceCache {
    suspend fun put(key: String, value: String?)
    suspend fun get(key: String): String?
}
