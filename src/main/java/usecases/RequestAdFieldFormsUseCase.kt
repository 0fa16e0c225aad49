package usecases

import api.service.RequestAdFieldFormsRepository

class RequestAdFieldFormsUseCase(private val requestAdFieldFormsRepository: RequestAdFieldFormsRepository) {

    /**
     * adId and the nullable imagePath go to uploadImage in order.
     */
    suspend fun requestAdFieldForm(adId: Long, imagePath: String?) =
        requestAdFieldFormsRepository.uploadImage(adId, imagePath)
}
