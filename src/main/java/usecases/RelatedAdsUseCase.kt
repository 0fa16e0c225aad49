package usecases

import api.service.RelatedAdsRepository

class RelatedAdsUseCase(private val relatedAdsRepository: RelatedAdsRepository) {

    /**
     * The cities value is passed straight to fetchCategory.
     */
    suspend fun fetchRelatedAds(cities: Int) =
        relatedAdsRepository.fetchCategory(cities)
}
