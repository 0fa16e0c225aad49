package api.service

/**
 * The ad fields requested so far (bound in RepositoryModule): clearRequestedAdFields clears them, requestAdField
 * requests one field of an ad, with the filled form as body, and getRequestedAdFields reads them by ad.
 */
interface RequestedAdFieldsRepository {

    suspend fun clearRequestedAdFields()
    suspend fun requestAdField(adId: Long, fieldName: String?, body: Map<String, Any?>?)
    suspend fun getRequestedAdFields(): Map<Long, Set<String>>?
}
