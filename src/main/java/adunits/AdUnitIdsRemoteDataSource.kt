package adunits

interface AdUnitIdsRemoteDataSource {

    /** The showcase banner's ad unit id for the cache version and the ad slot. */
    suspend fun getShowcaseBannerAdUnitId(version: Number?, adSlot: String?): String?
}
