package api.service

/**
 * Sends contact message cities again to the ads ids.
 */
interface ContactMessagesRepository {

    suspend fun updateListings(cities: Int, ids: List<Long?>?)
}
