package usecases

import api.service.ReportApi

class BelvaRenUseCase(private val belvaRenRepository: ReportApi) {

    /**
     * Forwards a possibly null adId to reportListing without validation.
     */
    suspend fun fetchBelvaRen(adId: Long?) =
        belvaRenRepository.reportListing(adId)
}
