/*
 * Meets AuthProvider for Google, with both methods returning a Single built from an empty create
 * block.
 */
package cl.evveria.user.auth.data.datasource.providers

import cl.evveria.user.auth.data.datasource.AuthProvider
import cl.evveria.user.session.model.Session

import io.reactivex.Single

class GoogleAuthProvider : AuthProvider {
    override fun authorize(): Single<Session> {
        return Single.create { }
    }

    override fun register(): Single<Session> {
        return Single.create { }
    }
}
