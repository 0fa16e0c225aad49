package fieldsdata

import api.service.RequestedAdFieldsRepository
import requestedfields.RequestedAdFieldsRemoteDataSource
import requestedfields.RequestedAdFieldsLocalDataSource

/** Requests ad fields from the server and remembers, by ad, which were requested. */
class RequestedAdFieldsRepositoryImpl(
    private val requestedAdFieldsRemoteDataSource: RequestedAdFieldsRemoteDataSource,
    private val requestedAdFieldsLocalDataSource: RequestedAdFieldsLocalDataSource
) : RequestedAdFieldsRepository {

    override suspend fun clearRequestedAdFields() = requestedAdFieldsLocalDataSource.clearRequestedAdFields()

    /** Requests field fieldName of ad adId, with the filled form body when the field needs one. */
    override suspend fun requestAdField(adId: Long, fieldName: String?, body: Map<String, Any?>?) {
        val field = fieldName.orEmpty()
        requestedAdFieldsRemoteDataSource.requestAdField(adId, field, body?.mapValues { it.value?.toString().orEmpty() })
        requestedAdFieldsLocalDataSource.addRequestedField(adId, field)
    }

    override suspend fun getRequestedAdFields(): Map<Long, Set<String>>? = requestedAdFieldsLocalDataSource.getRequestedAdFields()
}
