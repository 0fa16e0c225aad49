package api.service

import com.renvarix.encuentra24.model.RelatedAd

/**
 * The related ads a contact message may be replicated to, by the id of the message.
 */
interface RelatedAdsRepository {

    suspend fun fetchCategory(categoryId: Int): List<RelatedAd>
}
