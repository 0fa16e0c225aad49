package callbacks

import com.renvarix.encuentra24.model.RelatedAd

interface RelatedAdsRemoteDataSource {

    /** The ads a contact message to ad adId can be replicated to. */
    suspend fun getRelatedAds(adId: Int): List<RelatedAd>
}
