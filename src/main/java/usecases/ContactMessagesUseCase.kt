/*
 * Hands a message ID and a list of target ad IDs to the repository for replication; nothing is
 * returned.
 */
package usecases

import api.service.ContactMessagesRepository

class ContactMessagesUseCase(private val contactMessagesRepository: ContactMessagesRepository) {

    /**
     * ids may be null or contain nulls.
     */
    suspend fun sendContactMessages(messageId: Int, ids: List<Long?>?) {
        contactMessagesRepository.replicateMessage(messageId = messageId, targetAdIds = ids)
    }
}
