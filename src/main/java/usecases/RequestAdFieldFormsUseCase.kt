package usecases

import api.service.ImageApi

class RequestAdFieldFormsUseCase(private val requestAdFieldFormsRepository: ImageApi) {

    /**
     * adId and the nullable imagePath go to uploadImage in order.
     */
    suspend fun requestAdFieldForm(adId: Long, imagePath: String?) =
        requestAdFieldFormsRepository.uploadImage(adId, imagePath)
}
