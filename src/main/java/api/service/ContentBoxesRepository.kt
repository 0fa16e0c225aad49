package api.service

/**
 * The HTML of the contact-info content box, cached by list id.
 */
interface ContentBoxesRepository {

    suspend fun fetchContentBoxes(adId: Long?): String?
}
