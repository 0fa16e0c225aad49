/*
 * Sets up local account storage in a chain. AccountRoomDatabase.build makes the database from the
 * Context, its accountDao is taken, and that DAO, together with legacy storage and the scheduler,
 * forms the LocalDatasource exposed as AccountLocalDatasource. provideAccountDatabase calls build
 * on every call, so callers keep one database and hand it to provideAccountDao.
 */
package cl.evveria.user.session.di

import android.content.Context

import cl.evveria.core.scheduler.Scheduler
import cl.evveria.legacy.storage.LegacyLocalStorage
import cl.evveria.user.account.data.datasource.local.AccountDao
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource
import cl.evveria.user.account.data.datasource.local.AccountRoomDatabase
import cl.evveria.user.account.data.datasource.local.LocalDatasource

class SessionModule {
    fun provideAccountDatabase(context: Context): AccountRoomDatabase = AccountRoomDatabase.build(context)

    fun provideAccountDao(accountRoomDatabase: AccountRoomDatabase): AccountDao = accountRoomDatabase.accountDao()

    fun provideAccountRoomDatasource(
        context: Context,
        accountDao: AccountDao,
        legacyLocalStorage: LegacyLocalStorage,
        scheduler: Scheduler
    ): AccountLocalDatasource = LocalDatasource(context, accountDao, legacyLocalStorage, scheduler)
}
