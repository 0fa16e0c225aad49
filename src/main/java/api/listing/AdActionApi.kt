package api.listing

/**
 * Each call receives its result through the continuation argument; the return is untyped.
 */
interface AdActionApi {

    suspend fun fetchAd(listId: Long?): String?
    suspend fun sendAdAction(routerId: Long?, actionUrl: String?)
}
