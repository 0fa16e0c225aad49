package usecases

import api.service.RequestedAdFieldsRepository

class RequestAdFieldUseCase(private val requestedAdFieldsRepository: RequestedAdFieldsRepository) {

    /**
     * Arguments go to requestAdField in the same order; result dropped.
     */
    suspend fun requestAdField(adId: Long, field: String?, params: Map<String, Any?>?) {
        requestedAdFieldsRepository.requestAdField(adId, field, params)
    }
}
