/*
 * Supplies the AccountDao to the graph by asking the session module to derive it from an
 * AccountRoomDatabase. The database comes from its own provider at each get(), so the DAO is tied
 * to whatever database instance that provider returns. The module method is invoked again on every
 * call.
 */
package cl.evveria.user.session.di;

import cl.evveria.user.account.data.datasource.local.AccountDao;
import cl.evveria.user.account.data.datasource.local.AccountRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideAccountDaoFactory implements Factory<AccountDao> {
  private final SessionModule module;

  private final Provider<AccountRoomDatabase> accountRoomDatabaseProvider;

  public SessionModule_ProvideAccountDaoFactory(SessionModule module,
      Provider<AccountRoomDatabase> accountRoomDatabaseProvider) {
    this.module = module;
    this.accountRoomDatabaseProvider = accountRoomDatabaseProvider;
  }

  @Override
  public AccountDao get() {
    return provideAccountDao(module, accountRoomDatabaseProvider.get());
  }

  public static SessionModule_ProvideAccountDaoFactory create(SessionModule module,
      Provider<AccountRoomDatabase> accountRoomDatabaseProvider) {
    return new SessionModule_ProvideAccountDaoFactory(module, accountRoomDatabaseProvider);
  }

  public static AccountDao provideAccountDao(SessionModule instance,
      AccountRoomDatabase accountRoomDatabase) {
    // Rejects a null DAO from the module with a NullPointerException at provision time.
    return Preconditions.checkNotNull(instance.provideAccountDao(accountRoomDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
