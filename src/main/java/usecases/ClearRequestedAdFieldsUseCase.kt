package usecases

import api.service.RequestedAdFieldsRepository

class ClearRequestedAdFieldsUseCase(private val requestedAdFieldsRepository: RequestedAdFieldsRepository) {

    /**
     * Calls clearRequestedAdFields only; any returned value is dropped.
     */
    suspend fun clearRequestedAdFields() {
        requestedAdFieldsRepository.clearRequestedAdFields()
    }
}
