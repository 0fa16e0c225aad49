/*
 * Local session contract: clearing it and asking which social sign-in is active.
 */
package session

interface SessionLocalDataSource {

    suspend fun clearSession()

    suspend fun isFacebookLogin(): Boolean

    suspend fun isGoogleLogin(): Boolean
}
