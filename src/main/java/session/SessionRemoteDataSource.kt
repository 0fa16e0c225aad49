/*
 * Remote contract for signing out of Facebook and Google sessions.
 */
package session

interface SessionRemoteDataSource {

    suspend fun logoutFacebook()

    suspend fun logoutGoogle()
}
