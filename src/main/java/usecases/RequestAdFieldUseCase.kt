package usecases

import api.service.RequestedAdFieldsRepository

class RequestAdFieldUseCase(private val requestedAdFieldsRepository: RequestedAdFieldsRepository) {

    /**
     * Arguments go to updateProfile in the same order; result dropped.
     */
    suspend fun requestAdField(adId: Long, field: String?, params: Map<String, Any?>?) {
        requestedAdFieldsRepository.updateProfile(adId, field, params)
    }
}
