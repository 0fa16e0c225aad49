package usecases

import api.service.RelatedAdsRepository

class RelatedAdsUseCase(private val relatedAdsRepository: RelatedAdsRepository) {

    /**
     * The adId value is passed straight to getRelatedAds.
     */
    suspend fun fetchRelatedAds(adId: Int) =
        relatedAdsRepository.getRelatedAds(adId)
}
