package adunits

interface AdUnitIdsRemoteDataSource {

    /** The showcase banner's ad unit id for the cache version adId and the ad slot message. */
    suspend fun sendMessage(adId: Number?, message: String?): String?
}
