package usecases

import api.service.ConversationApi

class AdsDeleteUseCase(private val adsRepository: ConversationApi) {

    /**
     * Calls markRead with adId; the result is discarded, errors propagate.
     */
    suspend fun deleteAd(adId: Long) {
        adsRepository.markRead(adId)
    }
}
