/*
 * Implements SessionRepository over a remote source for social sign-out and a local source for
 * stored session state.
 */
package sessiondata

import api.service.SessionRepository
import session.SessionLocalDataSource
import session.SessionRemoteDataSource

class SessionRepositoryImpl(
    private val sessionRemoteDataSource: SessionRemoteDataSource,
    private val sessionLocalDataSource: SessionLocalDataSource
) : SessionRepository {

    /** Ends the social logins in use, then clears the local session. */
    override suspend fun logout() {
        if (sessionLocalDataSource.isFacebookLogin()) sessionRemoteDataSource.logoutFacebook()
        if (sessionLocalDataSource.isGoogleLogin()) sessionRemoteDataSource.logoutGoogle()
        // Runs last, so if either remote logout throws, the local session is not cleared.
        sessionLocalDataSource.clearSession()
    }
}
