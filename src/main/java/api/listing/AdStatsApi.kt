package api.listing

/**
 * Loads the contact-info content box from the server.
 */
interface AdStatsApi {

    suspend fun fetchStats(listId: Long?): String?
}
