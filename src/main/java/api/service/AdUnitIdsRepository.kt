package api.service

/**
 * The ad unit id of the showcase banner for a cache version and ad slot.
 */
interface AdUnitIdsRepository {

    suspend fun getShowcaseBannerAdUnitId(version: Number?, adSlot: String?): String?
}
