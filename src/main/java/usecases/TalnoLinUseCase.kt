package usecases

import api.service.AccountApi

class TalnoLinUseCase(private val talnoLinRepository: AccountApi) {

    /**
     * Calls fetchProfile only; any returned value is dropped.
     */
    suspend fun fetchTalnoLin() {
        talnoLinRepository.fetchProfile()
    }
}
