package usecases

import api.service.CategoryApi

class RelatedAdsUseCase(private val relatedAdsRepository: CategoryApi) {

    /**
     * The cities value is passed straight to fetchCategory.
     */
    suspend fun fetchRelatedAds(cities: Int) =
        relatedAdsRepository.fetchCategory(cities)
}
