package usecases

import api.service.ConversationApi

class AdsFetchUseCase(private val adsRepository: ConversationApi) {

    /**
     * Calls fetchConversation with adId; the result is discarded, not returned.
     */
    suspend fun fetchAd(adId: Long) {
        adsRepository.fetchConversation(adId)
    }
}
