package api.service

/**
 * Sends contact message messageId again to the ads targetAdIds.
 */
interface ContactMessagesRepository {

    suspend fun replicateMessage(messageId: Int, targetAdIds: List<Long?>?)
}
