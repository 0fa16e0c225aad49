package api.service

/**
 * Ends the session: social logins first, then the local session.
 */
interface PushApi {

    suspend fun registerPush()
}
