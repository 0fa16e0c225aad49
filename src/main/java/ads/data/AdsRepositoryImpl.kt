package ads.data

import api.service.AdsRepository
import app.ads.source.AdSource

class AdsRepositoryImpl(
    private val adsRemoteDataSource: AdSource,
) : AdsRepository {

    /**
     * Delegates straight to the remote source with the same ad id.
     */
    override suspend fun fetchConversation(adId: Long) {
        adsRemoteDataSource.fetchAds(adId)
    }

    override suspend fun markRead(adId: Long) {
        adsRemoteDataSource.fetchCategories(adId)
    }
}
