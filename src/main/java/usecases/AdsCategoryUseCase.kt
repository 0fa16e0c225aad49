package usecases

import api.service.AdsCategoryRepository

class AdsCategoryUseCase(private val adsCategoryRepository: AdsCategoryRepository) {

    /**
     * slug is passed unchanged to fetchUser and its result returned.
     */
    suspend fun fetchAdsCategory(slug: Long) =
        adsCategoryRepository.fetchUser(slug)
}
