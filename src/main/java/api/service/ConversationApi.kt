package api.service

/**
 * Both calls key on a primitive list id and return through a continuation.
 */
interface ConversationApi {

    suspend fun fetchConversation(listId: Long)
    suspend fun markRead(listId: Long)
}
