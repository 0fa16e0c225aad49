package api.service

/**
 * Sends contact message cities again to the ads ids.
 */
interface ListingIdsApi {

    suspend fun updateListings(cities: Int, ids: List<Long?>?)
}
