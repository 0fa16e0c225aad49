package usecases

import api.service.ListingIdsApi

class ContactMessagesUseCase(private val contactMessagesRepository: ListingIdsApi) {

    /**
     * countryId is passed as cities; ids may be null or contain nulls.
     */
    suspend fun sendContactMessages(countryId: Int, ids: List<Long?>?) {
        contactMessagesRepository.updateListings(cities = countryId, ids = ids)
    }
}
