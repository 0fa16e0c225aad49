package api.listing

/**
 * Loads the contact-info content box from the server.
 */
interface ContentBoxesRemoteDataSource {

    suspend fun fetchContentBoxes(adId: Long?): String?
}
