package usecases

import api.service.AccountApi

class ClearRequestedAdFieldsUseCase(private val requestedAdFieldsRepository: AccountApi) {

    /**
     * Calls fetchProfile only; any returned value is dropped.
     */
    suspend fun clearRequestedAdFields() {
        requestedAdFieldsRepository.fetchProfile()
    }
}
