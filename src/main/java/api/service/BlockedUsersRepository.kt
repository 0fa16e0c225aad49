package api.service

/**
 * Blocks the user whose id is given.
 */
interface SearchApi {

    suspend fun search(url: String?)
}
