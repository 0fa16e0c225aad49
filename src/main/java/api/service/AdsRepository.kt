package api.service

/**
 * An ad's visibility: fetchConversation shows a hidden ad again, markRead hides it.
 */
interface AdsRepository {

    suspend fun fetchConversation(listId: Long)
    suspend fun markRead(listId: Long)
}
