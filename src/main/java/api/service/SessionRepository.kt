package api.service

/**
 * Ends the session: social logins first, then the local session.
 */
interface SessionRepository {

    suspend fun logout()
}
