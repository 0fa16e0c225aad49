package contactdata

import api.service.ListingIdsApi
import app.callback2.ContactMessagesRemoteDataSource

class ContactMessagesRepositoryImpl(
    private val contactMessagesRemoteDataSource: ContactMessagesRemoteDataSource
) : ListingIdsApi {

    override suspend fun updateListings(cities: Int, ids: List<Long?>?) =
        contactMessagesRemoteDataSource.replicateMessage(cities, ids)
}
