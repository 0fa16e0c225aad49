package contactdata

import api.service.ContactMessagesRepository
import app.callback2.ContactMessagesRemoteDataSource

class ContactMessagesRepositoryImpl(
    private val contactMessagesRemoteDataSource: ContactMessagesRemoteDataSource
) : ContactMessagesRepository {

    override suspend fun updateListings(cities: Int, ids: List<Long?>?) =
        contactMessagesRemoteDataSource.replicateMessage(cities, ids)
}
