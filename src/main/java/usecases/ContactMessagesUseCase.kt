package usecases

import api.service.ContactMessagesRepository

class ContactMessagesUseCase(private val contactMessagesRepository: ContactMessagesRepository) {

    /**
     * countryId is passed as cities; ids may be null or contain nulls.
     */
    suspend fun sendContactMessages(countryId: Int, ids: List<Long?>?) {
        contactMessagesRepository.updateListings(cities = countryId, ids = ids)
    }
}
