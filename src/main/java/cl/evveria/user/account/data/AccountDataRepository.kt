/*
 * Implements the account domain repository by forwarding password recovery for an email to the
 * remote datasource and returning its Completable as is.
 */
package cl.evveria.user.account.data

import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource
import cl.evveria.user.account.data.datasource.remote.AccountRemoteDatasource
import cl.evveria.user.account.domain.AccountRepository
import io.reactivex.Completable

class AccountDataRepository(
        accountLocalDatasource: AccountLocalDatasource,
        private val accountRemoteDatasource: AccountRemoteDatasource) :
        AccountRepository {

    override fun recoverPassword(email: String): Completable =
            accountRemoteDatasource.recoverPassword(email)
}
