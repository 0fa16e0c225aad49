package api.listing

/**
 * The cache of content boxes: fetchAd reads one, sendAdAction stores one.
 */
interface ContentBoxesLocalDataSource {

    suspend fun fetchAd(listId: Long?): String?
    suspend fun sendAdAction(routerId: Long?, actionUrl: String?)
}
