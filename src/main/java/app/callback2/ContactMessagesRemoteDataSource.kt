package app.callback2

interface ContactMessagesRemoteDataSource {

    /** Sends the contact message messageId again to the ads targetAdIds. */
    suspend fun replicateMessage(messageId: Int, targetAdIds: List<Long?>?)
}
