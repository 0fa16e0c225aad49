/*
 * Passes each showcase banner ad unit ID lookup, with its optional version and ad slot, unchanged
 * to the remote data source.
 */
package app.adunitids

import api.service.AdUnitIdsRepository
import adunits.AdUnitIdsRemoteDataSource

class AdUnitIdsRepositoryImpl(
    private val adUnitIdsRemoteDataSource: AdUnitIdsRemoteDataSource
) : AdUnitIdsRepository {
    override suspend fun getShowcaseBannerAdUnitId(version: Number?, adSlot: String?) =
        adUnitIdsRemoteDataSource.getShowcaseBannerAdUnitId(version, adSlot)
}
