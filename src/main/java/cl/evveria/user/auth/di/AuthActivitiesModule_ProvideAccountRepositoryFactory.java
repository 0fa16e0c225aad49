/*
 * Dagger factory that builds the AccountRepository by combining a local and a remote account
 * datasource through the module's provideAccountRepository. get() resolves the local provider
 * first, then the remote one, and passes both in that order. A null repository from the module
 * throws a NullPointerException instead of being injected.
 */
package cl.evveria.user.auth.di;

import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource;
import cl.evveria.user.account.data.datasource.remote.AccountRemoteDatasource;
import cl.evveria.user.account.domain.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivitiesModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final AuthActivitiesModule module;

  private final Provider<AccountLocalDatasource> accountLocalDatasourceProvider;

  private final Provider<AccountRemoteDatasource> accountRemoteDatasourceProvider;

  public AuthActivitiesModule_ProvideAccountRepositoryFactory(AuthActivitiesModule module,
      Provider<AccountLocalDatasource> accountLocalDatasourceProvider,
      Provider<AccountRemoteDatasource> accountRemoteDatasourceProvider) {
    this.module = module;
    this.accountLocalDatasourceProvider = accountLocalDatasourceProvider;
    this.accountRemoteDatasourceProvider = accountRemoteDatasourceProvider;
  }

  @Override
  public AccountRepository get() {
    // Providers are resolved in parameter order, so any side effects of building the local
    // datasource happen before those of the remote one.
    return provideAccountRepository(module, accountLocalDatasourceProvider.get(), accountRemoteDatasourceProvider.get());
  }

  public static AuthActivitiesModule_ProvideAccountRepositoryFactory create(AuthActivitiesModule module,
      Provider<AccountLocalDatasource> accountLocalDatasourceProvider,
      Provider<AccountRemoteDatasource> accountRemoteDatasourceProvider) {
    return new AuthActivitiesModule_ProvideAccountRepositoryFactory(module, accountLocalDatasourceProvider, accountRemoteDatasourceProvider);
  }

  /**
   * Static form used when both datasources are already built; it performs the same null check as
   * get().
   */
  public static AccountRepository provideAccountRepository(AuthActivitiesModule instance,
      AccountLocalDatasource accountLocalDatasource, AccountRemoteDatasource accountRemoteDatasource) {
    return Preconditions.checkNotNull(instance.provideAccountRepository(accountLocalDatasource, accountRemoteDatasource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
