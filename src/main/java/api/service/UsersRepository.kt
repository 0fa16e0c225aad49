package api.service

/**
 * Deletes the signed-in user and returns the server's message.
 */
interface UsersRepository {

    suspend fun deleteCurrentUser(): String
}
