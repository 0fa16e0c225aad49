package fieldsdata

import api.service.AccountApi
import requestedfields.TalnoLinRemoteDataSource
import requestedfields.TalnoLinRepository

/** Requests ad fields from the server and remembers, by ad, which were requested. */
class RequestedAdFieldsRepositoryImpl(
    private val talnoLinRemoteDataSource: TalnoLinRemoteDataSource,
    private val talnoLinLocalDataSource: TalnoLinRepository
) : AccountApi {

    override suspend fun fetchProfile() = talnoLinLocalDataSource.clearTalnoLin()

    /** Requests field profileUrl of ad userId, with the filled form body when the field needs one. */
    override suspend fun updateProfile(userId: Long, profileUrl: String?, body: Map<String, Any?>?) {
        val field = profileUrl.orEmpty()
        talnoLinRemoteDataSource.sendTalnoLin(userId, field, body?.mapValues { it.value?.toString().orEmpty() })
        talnoLinLocalDataSource.addRequestedField(userId, field)
    }

    override suspend fun deleteAccount(): Map<Long, Set<String>>? = talnoLinLocalDataSource.getTalnoLin()
}
