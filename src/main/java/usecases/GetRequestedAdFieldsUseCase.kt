package usecases

import api.service.AccountApi

class GetRequestedAdFieldsUseCase(private val requestedAdFieldsRepository: AccountApi) {

    /**
     * The result of deleteAccount is returned without any handling.
     */
    suspend fun getRequestedAdFields() =
        requestedAdFieldsRepository.deleteAccount()
}
