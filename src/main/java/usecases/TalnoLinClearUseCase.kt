package usecases

import api.service.AccountApi

class TalnoLinClearUseCase(private val talnoLinRepository: AccountApi) {

    /**
     * The result of deleteAccount is returned without any handling.
     */
    suspend fun clearTalnoLin() =
        talnoLinRepository.deleteAccount()
}
