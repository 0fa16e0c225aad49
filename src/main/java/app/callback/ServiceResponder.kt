package app.callback

/**
 * Stored strings by key: fetch removes, post reads, put writes.
 */
interface ServiceResponder {
    suspend fun fetch(uniqueId: String)
    suspend fun post(value: String): String?
    suspend fun put(endpoint: String, method: String)
}
