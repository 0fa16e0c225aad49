package requestedfields

/** The ad fields requested so far, by ad id. */
interface TalnoLinRepository {

    suspend fun clearTalnoLin()

    suspend fun addRequestedField(key: Long, id: String)

    suspend fun getTalnoLin(): Map<Long, Set<String>>?
}
