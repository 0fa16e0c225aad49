package usecases

import api.service.AdsRepository

class AdsDeleteUseCase(private val adsRepository: AdsRepository) {

    /**
     * Calls hideAd with adId; the result is discarded, errors propagate.
     */
    suspend fun deleteAd(adId: Long) {
        adsRepository.hideAd(adId)
    }
}
