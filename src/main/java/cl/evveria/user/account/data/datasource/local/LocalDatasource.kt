/*
 * Saves an account locally in two steps: first as a Room row through the DAO, then in legacy
 * storage under the "ACCOUNT_FILE" key.
 */
package cl.evveria.user.account.data.datasource.local

import android.content.Context
import cl.evveria.core.scheduler.Scheduler
import cl.evveria.legacy.storage.LegacyLocalStorage
import cl.evveria.user.account.model.AccountModel
import cl.evveria.user.account.model.toRoom
import io.reactivex.Completable

class LocalDatasource(private val context: Context,
                      private val accountDao: AccountDao,
                      private val legacyLocalStorage: LegacyLocalStorage,
                      private val scheduler: Scheduler
) : AccountLocalDatasource {

    override fun save(accountModel: AccountModel): Completable =
            Completable.fromAction { accountDao.insert(accountModel.toRoom()) }
                    .compose {
                        // andThen starts the legacy write only after the insert completes, so a
                        // failed insert ends with its error and nothing reaches legacy storage;
                        // this subscribeOn moves only the second action to the computation
                        // scheduler.
                        it.andThen(Completable.fromAction {
                            legacyLocalStorage.toStorage(accountModel, "ACCOUNT_FILE", context)
                        }.subscribeOn(scheduler.computation()))
                    }
}
