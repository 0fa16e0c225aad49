package usecases

import api.service.AdsRepository

class HideAdUseCase(private val adsRepository: AdsRepository) {

    /**
     * Calls hideAd with adId; the result is discarded, errors propagate.
     */
    suspend fun hideAd(adId: Long) {
        adsRepository.hideAd(adId)
    }
}
