package app.adunitids

import api.service.MessageApi
import adunits.AdUnitIdsRemoteDataSource

class AdUnitIdsRepositoryImpl(
    private val adUnitIdsRemoteDataSource: AdUnitIdsRemoteDataSource
) : MessageApi {
    /**
     * Delegates unchanged to the remote source; its errors reach the caller.
     */
    override suspend fun sendMessage(adId: Number?, message: String?) =
        adUnitIdsRemoteDataSource.sendMessage(adId, message)
}
