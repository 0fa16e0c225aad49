package usecases

import api.service.MessageApi

class AdUnitIdsUseCase(private val adUnitIdsRepository: MessageApi) {

    /**
     * Named arguments map adId to id and msg to text.
     */
    suspend fun fetchAdUnitIds(adId: Number?, msg: String?) =
        adUnitIdsRepository.sendMessage(id = adId, text = msg)
}
