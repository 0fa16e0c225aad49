package app.callback

/**
 * Stored strings by key: remove removes, get reads, put writes.
 */
interface LocalStorage {
    suspend fun remove(key: String)
    suspend fun get(key: String): String?
    suspend fun put(key: String, value: String)
}
