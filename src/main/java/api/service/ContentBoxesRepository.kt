package api.service

/**
 * The HTML of the contact-info content box, cached by list id.
 */
interface ContentBoxesRepository {

    suspend fun reportListing(listId: Long?): String?
}
