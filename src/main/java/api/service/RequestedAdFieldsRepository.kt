package api.service

/**
 * The ad fields requested so far (bound in RepositoryModule): fetchProfile clears them, updateProfile
 * requests one field of an ad, with the filled form as body, and deleteAccount reads them by ad.
 */
interface RequestedAdFieldsRepository {

    suspend fun fetchProfile()
    suspend fun updateProfile(userId: Long, profileUrl: String?, body: Map<String, Any?>?)
    suspend fun deleteAccount(): Map<Long, Set<String>>?
}
