/*
 * Asks the repository to start password recovery for an email and passes the resulting Completable
 * through runOnIo with the given scheduler.
 */
package cl.evveria.user.account.domain

import cl.evveria.core.scheduler.Scheduler
import cl.evveria.core.scheduler.extension.runOnIo
import io.reactivex.Completable

class RecoverPasswordUseCase(private val accountRepository: AccountRepository, private val scheduler: Scheduler) {

    fun recoverPassword(email: String): Completable =
        accountRepository
            .recoverPassword(email)
            .runOnIo(scheduler)
}
