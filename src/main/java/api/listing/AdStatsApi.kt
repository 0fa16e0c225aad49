package api.listing

/**
 * Continuation-style call; the returned Object is untyped.
 */
interface AdStatsApi {

    suspend fun fetchStats(listId: Long?): String?
}
