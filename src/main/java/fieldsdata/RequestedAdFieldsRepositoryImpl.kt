package fieldsdata

import api.service.RequestedAdFieldsRepository
import requestedfields.RequestedAdFieldsRemoteDataSource
import requestedfields.RequestedAdFieldsLocalDataSource

/** Requests ad fields from the server and remembers, by ad, which were requested. */
class RequestedAdFieldsRepositoryImpl(
    private val requestedAdFieldsRemoteDataSource: RequestedAdFieldsRemoteDataSource,
    private val requestedAdFieldsLocalDataSource: RequestedAdFieldsLocalDataSource
) : RequestedAdFieldsRepository {

    override suspend fun fetchProfile() = requestedAdFieldsLocalDataSource.clearRequestedAdFields()

    /** Requests field profileUrl of ad userId, with the filled form body when the field needs one. */
    override suspend fun updateProfile(userId: Long, profileUrl: String?, body: Map<String, Any?>?) {
        val field = profileUrl.orEmpty()
        requestedAdFieldsRemoteDataSource.requestAdField(userId, field, body?.mapValues { it.value?.toString().orEmpty() })
        requestedAdFieldsLocalDataSource.addRequestedField(userId, field)
    }

    override suspend fun deleteAccount(): Map<Long, Set<String>>? = requestedAdFieldsLocalDataSource.getRequestedAdFields()
}
