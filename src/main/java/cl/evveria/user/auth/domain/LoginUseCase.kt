/*
 * Exposes login as Single<Session> streams. The email path wraps its arguments in AuthParameters
 * for authorize; the Facebook path needs none. Both results go through runOnIo with the injected
 * scheduler, and nothing runs until they are subscribed.
 */
package cl.evveria.user.auth.domain

import cl.evveria.core.scheduler.Scheduler
import cl.evveria.core.scheduler.extension.runOnIo
import cl.evveria.user.auth.model.AuthParameters
import cl.evveria.user.session.model.Session

import io.reactivex.Single

class LoginUseCase(
    private val authRepository: AuthRepository,
    private val scheduler: Scheduler
) {
    fun login(email: String, password: String): Single<Session> =
        authRepository.authorize(AuthParameters(email, password)).runOnIo(scheduler)

    fun loginFacebook(): Single<Session> =
        authRepository.authorizeFacebook().runOnIo(scheduler)
}
