package usecases

import api.service.AdsRepository

class AdsDeleteUseCase(private val adsRepository: AdsRepository) {

    /**
     * Calls markRead with adId; the result is discarded, errors propagate.
     */
    suspend fun deleteAd(adId: Long) {
        adsRepository.markRead(adId)
    }
}
