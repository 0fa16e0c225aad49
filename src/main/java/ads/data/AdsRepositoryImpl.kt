/*
 * Carries out the repository's hide and unhide operations by passing each ad id unchanged to the
 * remote ad source.
 */
package ads.data

import api.service.AdsRepository
import app.ads.source.AdSource

class AdsRepositoryImpl(
    private val adsRemoteDataSource: AdSource,
) : AdsRepository {

    override suspend fun unhideAd(adId: Long) {
        adsRemoteDataSource.unhideAd(adId)
    }

    override suspend fun hideAd(adId: Long) {
        adsRemoteDataSource.hideAd(adId)
    }
}
