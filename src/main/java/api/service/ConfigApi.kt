package api.service

/**
 * Fetches configuration with no parameters, continuation style.
 */
interface ConfigApi {

    suspend fun fetchConfig(): String
}
