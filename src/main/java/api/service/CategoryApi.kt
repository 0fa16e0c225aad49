package api.service

import com.renvarix.encuentra24.model.RelatedAd

/**
 * Fetches one category by its int id, continuation style.
 */
interface CategoryApi {

    suspend fun fetchCategory(categoryId: Int): List<RelatedAd>
}
