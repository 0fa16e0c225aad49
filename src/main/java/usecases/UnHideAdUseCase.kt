package usecases

import api.service.AdsRepository

class UnHideAdUseCase(private val adsRepository: AdsRepository) {

    /**
     * Calls unhideAd with adId; the result is discarded, not returned.
     */
    suspend fun unhideAd(adId: Long) {
        adsRepository.unhideAd(adId)
    }
}
