package api.service

/**
 * Blocks the user whose id is given.
 */
interface BlockedUsersRepository {

    suspend fun blockUser(userId: String?)
}
