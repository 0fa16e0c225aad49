/*
 * Forwards a version number and ad slot to the repository to look up showcase banner ad unit IDs,
 * returning its result unchanged.
 */
package usecases

import api.service.AdUnitIdsRepository

class AdUnitIdsUseCase(private val adUnitIdsRepository: AdUnitIdsRepository) {

    /**
     * Named arguments map versionCode to version.
     */
    suspend fun fetchAdUnitIds(versionCode: Number?, adSlot: String?) =
        adUnitIdsRepository.getShowcaseBannerAdUnitId(version = versionCode, adSlot = adSlot)
}
