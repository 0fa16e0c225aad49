package usecases

import api.service.ReportApi

class ContentBoxesUseCase(private val contentBoxesRepository: ReportApi) {

    /**
     * Forwards a possibly null adId to reportListing without validation.
     */
    suspend fun fetchContentBoxes(adId: Long?) =
        contentBoxesRepository.reportListing(adId)
}
