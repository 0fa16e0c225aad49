/*
 * Assembles the local account datasource by passing four collaborators to the session module's
 * provider method: a Context, the AccountDao, the legacy local storage and a Scheduler. All four
 * are held as providers and resolved only inside get(), so building this factory needs none of
 * them to exist yet. Each get() calls the module method again.
 */
package cl.evveria.user.session.di;

import android.content.Context;

import cl.evveria.core.scheduler.Scheduler;
import cl.evveria.legacy.storage.LegacyLocalStorage;
import cl.evveria.user.account.data.datasource.local.AccountDao;
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideAccountRoomDatasourceFactory implements Factory<AccountLocalDatasource> {
  private final SessionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<LegacyLocalStorage> legacyLocalStorageProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SessionModule_ProvideAccountRoomDatasourceFactory(SessionModule module,
      Provider<Context> contextProvider, Provider<AccountDao> accountDaoProvider,
      Provider<LegacyLocalStorage> legacyLocalStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.legacyLocalStorageProvider = legacyLocalStorageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AccountLocalDatasource get() {
    // Argument order must match the module method's parameter list. Java resolves the four
    // providers left to right, so if an earlier provider throws, the later ones are never called
    // and no datasource is built.
    return provideAccountRoomDatasource(module, contextProvider.get(), accountDaoProvider.get(), legacyLocalStorageProvider.get(), schedulerProvider.get());
  }

  public static SessionModule_ProvideAccountRoomDatasourceFactory create(SessionModule module,
      Provider<Context> contextProvider, Provider<AccountDao> accountDaoProvider,
      Provider<LegacyLocalStorage> legacyLocalStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SessionModule_ProvideAccountRoomDatasourceFactory(module, contextProvider, accountDaoProvider, legacyLocalStorageProvider, schedulerProvider);
  }

  public static AccountLocalDatasource provideAccountRoomDatasource(SessionModule instance,
      Context context, AccountDao accountDao, LegacyLocalStorage legacyLocalStorage,
      Scheduler scheduler) {
    // A null result from the module becomes a NullPointerException here rather than being handed
    // to consumers.
    return Preconditions.checkNotNull(instance.provideAccountRoomDatasource(context, accountDao, legacyLocalStorage, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
