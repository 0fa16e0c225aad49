/*
 * Exposes account creation as Single<Session> streams. The email path wraps its arguments in
 * AuthParameters for register, while registerFacebook takes none. Both results pass through
 * runOnIo with the injected scheduler and run only on subscription.
 */
package cl.evveria.user.auth.domain

import cl.evveria.core.scheduler.Scheduler
import cl.evveria.core.scheduler.extension.runOnIo
import cl.evveria.user.auth.model.AuthParameters
import cl.evveria.user.session.model.Session

import io.reactivex.Single

class SignUpUseCase(
    private val authRepository: AuthRepository,
    private val scheduler: Scheduler
) {
    fun createAccount(email: String, password: String): Single<Session> =
        authRepository.register(AuthParameters(email, password)).runOnIo(scheduler)

    fun createAccountFacebook(): Single<Session> =
        authRepository.registerFacebook().runOnIo(scheduler)
}
