package app.adunitids

import api.service.AdUnitIdsRepository
import adunits.AdUnitIdsRemoteDataSource

class AdUnitIdsRepositoryImpl(
    private val adUnitIdsRemoteDataSource: AdUnitIdsRemoteDataSource
) : AdUnitIdsRepository {
    /**
     * Delegates unchanged to the remote source; its errors reach the caller.
     */
    override suspend fun sendMessage(adId: Number?, message: String?) =
        adUnitIdsRemoteDataSource.sendMessage(adId, message)
}
