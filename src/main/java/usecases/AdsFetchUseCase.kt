package usecases

import api.service.AdsRepository

class AdsFetchUseCase(private val adsRepository: AdsRepository) {

    /**
     * Calls unhideAd with adId; the result is discarded, not returned.
     */
    suspend fun fetchAd(adId: Long) {
        adsRepository.unhideAd(adId)
    }
}
