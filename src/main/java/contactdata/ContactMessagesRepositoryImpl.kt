/*
 * Passes message replication straight to the remote data source; any exception from that call
 * reaches the caller unchanged.
 */
package contactdata

import api.service.ContactMessagesRepository
import app.callback2.ContactMessagesRemoteDataSource

class ContactMessagesRepositoryImpl(
    private val contactMessagesRemoteDataSource: ContactMessagesRemoteDataSource
) : ContactMessagesRepository {

    override suspend fun replicateMessage(messageId: Int, targetAdIds: List<Long?>?) =
        contactMessagesRemoteDataSource.replicateMessage(messageId, targetAdIds)
}
