package api.service

/**
 * The full search URL is passed as a string and the continuation receives the result.
 */
interface SearchApi {

    suspend fun search(url: String?)
}
