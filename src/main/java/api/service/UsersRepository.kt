package api.service

/**
 * Deletes the signed-in user and returns the server's message.
 */
interface ConfigApi {

    suspend fun fetchConfig(): String
}
