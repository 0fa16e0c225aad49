package requestedfields

/** The ad fields requested so far, by ad id. */
interface RequestedAdFieldsLocalDataSource {

    suspend fun clearRequestedAdFields()

    suspend fun addRequestedField(key: Long, id: String)

    suspend fun getRequestedAdFields(): Map<Long, Set<String>>?
}
