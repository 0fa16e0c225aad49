package api.service

import com.renvarix.encuentra24.model.RelatedAd

/**
 * The related ads a contact message to ad adId may be replicated to.
 */
interface RelatedAdsRepository {

    suspend fun getRelatedAds(adId: Int): List<RelatedAd>
}
