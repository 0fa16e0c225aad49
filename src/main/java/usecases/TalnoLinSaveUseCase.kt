package usecases

import api.service.AccountApi

class TalnoLinSaveUseCase(private val talnoLinRepository: AccountApi) {

    /**
     * Arguments go to updateProfile in the same order; result dropped.
     */
    suspend fun saveTalnoLin(adId: Long, sessionToken: String?, params: Map<String, Any?>?) {
        talnoLinRepository.updateProfile(adId, sessionToken, params)
    }
}
