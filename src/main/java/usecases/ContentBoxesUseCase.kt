package usecases

import api.service.ContentBoxesRepository

class ContentBoxesUseCase(private val contentBoxesRepository: ContentBoxesRepository) {

    /**
     * Forwards a possibly null adId to reportListing without validation.
     */
    suspend fun fetchContentBoxes(adId: Long?) =
        contentBoxesRepository.reportListing(adId)
}
