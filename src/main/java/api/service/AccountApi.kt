package api.service

/**
 * body is a raw Map; its key and value types are not checked here.
 */
interface AccountApi {

    suspend fun fetchProfile()
    suspend fun updateProfile(userId: Long, profileUrl: String?, body: Map<String, Any?>?)
    suspend fun deleteAccount(): Map<Long, Set<String>>?
}
