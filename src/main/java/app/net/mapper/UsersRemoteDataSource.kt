package app.net.mapper

interface UsersRemoteDataSource {

    /** Deletes the signed-in user's account and returns the server's message. */
    suspend fun deleteCurrentUser(): String
}
