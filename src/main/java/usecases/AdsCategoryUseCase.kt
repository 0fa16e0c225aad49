package usecases

import api.service.AdsCategoryRepository

class AdsCategoryUseCase(private val adsCategoryRepository: AdsCategoryRepository) {

    /**
     * cacheVersion is passed unchanged to getPublishAdsCategories and its result returned.
     */
    suspend fun fetchAdsCategory(cacheVersion: Long) =
        adsCategoryRepository.getPublishAdsCategories(cacheVersion)
}
