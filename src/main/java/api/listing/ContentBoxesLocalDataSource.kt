package api.listing

/**
 * The cache of content boxes: getContentBoxes reads one, saveContentBoxes stores one.
 */
interface ContentBoxesLocalDataSource {

    suspend fun getContentBoxes(adId: Long?): String?
    suspend fun saveContentBoxes(adId: Long?, value: String?)
}
