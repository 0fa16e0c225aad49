package usecases

import api.service.UserApi

class AdsCategoryUseCase(private val adsCategoryRepository: UserApi) {

    /**
     * slug is passed unchanged to fetchUser and its result returned.
     */
    suspend fun fetchAdsCategory(slug: Long) =
        adsCategoryRepository.fetchUser(slug)
}
