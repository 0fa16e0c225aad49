package usecases

import api.service.ContentBoxesRepository

class ContentBoxesUseCase(private val contentBoxesRepository: ContentBoxesRepository) {

    /**
     * Forwards a possibly null adId to fetchContentBoxes without validation.
     */
    suspend fun fetchContentBoxes(adId: Long?) =
        contentBoxesRepository.fetchContentBoxes(adId)
}
