package usecases

import api.service.AdUnitIdsRepository

class AdUnitIdsUseCase(private val adUnitIdsRepository: AdUnitIdsRepository) {

    /**
     * Named arguments map adId to id and msg to text.
     */
    suspend fun fetchAdUnitIds(adId: Number?, msg: String?) =
        adUnitIdsRepository.sendMessage(id = adId, text = msg)
}
