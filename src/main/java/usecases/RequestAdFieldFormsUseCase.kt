package usecases

import api.service.RequestAdFieldFormsRepository

class RequestAdFieldFormsUseCase(private val requestAdFieldFormsRepository: RequestAdFieldFormsRepository) {

    /**
     * adId and the nullable field go to getRequestAdFieldForm in order.
     */
    suspend fun requestAdFieldForm(adId: Long, field: String?) =
        requestAdFieldFormsRepository.getRequestAdFieldForm(adId, field)
}
