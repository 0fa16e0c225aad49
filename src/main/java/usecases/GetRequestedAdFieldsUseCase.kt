package usecases

import api.service.RequestedAdFieldsRepository

class GetRequestedAdFieldsUseCase(private val requestedAdFieldsRepository: RequestedAdFieldsRepository) {

    /**
     * The result of getRequestedAdFields is returned without any handling.
     */
    suspend fun getRequestedAdFields() =
        requestedAdFieldsRepository.getRequestedAdFields()
}
