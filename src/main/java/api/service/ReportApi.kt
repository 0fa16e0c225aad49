package api.service

/**
 * Boxed list id; the outcome is returned through the continuation.
 */
interface ReportApi {

    suspend fun reportListing(listId: Long?): String?
}
