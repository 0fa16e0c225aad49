package api.service

/**
 * ids is a raw List; its element type is not enforced here.
 */
interface ListingIdsApi {

    suspend fun updateListings(cities: Int, ids: List<Long?>?)
}
