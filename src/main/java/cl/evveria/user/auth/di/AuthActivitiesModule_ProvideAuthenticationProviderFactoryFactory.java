/*
 * Dagger factory that assembles the AuthenticationProviderFactory from four dependencies: the
 * remote auth datasource, the local account datasource, the FacebookDatasource and a Scheduler.
 * get() resolves the four providers in that order and hands them to the module's
 * provideAuthenticationProviderFactory, whose result feeds the AuthRepository factory. The
 * constructor and create() only hold references, so building this factory resolves nothing. A null
 * result from the module is turned into a NullPointerException carrying the message below.
 */
package cl.evveria.user.auth.di;

import cl.evveria.core.scheduler.Scheduler;
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource;
import cl.evveria.user.account.data.datasource.remote.AuthRemoteDatasource;
import cl.evveria.user.auth.data.AuthenticationProviderFactory;
import cl.evveria.user.auth.data.datasource.facebook.FacebookDatasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivitiesModule_ProvideAuthenticationProviderFactoryFactory implements Factory<AuthenticationProviderFactory> {
  private final AuthActivitiesModule module;

  /**
   * Supplies the AuthRemoteDatasource that holds the register and authorize calls.
   */
  private final Provider<AuthRemoteDatasource> authRemoteDatasourceProvider;

  /**
   * Local account storage, the same type the AccountRepository factory draws on.
   */
  private final Provider<AccountLocalDatasource> accountLocalDatasourceProvider;

  private final Provider<FacebookDatasource> facebookDatasourceProvider;

  /**
   * Scheduler passed through to the module, the same type the use-case factories request.
   */
  private final Provider<Scheduler> schedulerProvider;

  public AuthActivitiesModule_ProvideAuthenticationProviderFactoryFactory(AuthActivitiesModule module,
      Provider<AuthRemoteDatasource> authRemoteDatasourceProvider,
      Provider<AccountLocalDatasource> accountLocalDatasourceProvider,
      Provider<FacebookDatasource> facebookDatasourceProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.authRemoteDatasourceProvider = authRemoteDatasourceProvider;
    this.accountLocalDatasourceProvider = accountLocalDatasourceProvider;
    this.facebookDatasourceProvider = facebookDatasourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthenticationProviderFactory get() {
    // Each call makes four provider lookups, one per argument, in parameter order.
    return provideAuthenticationProviderFactory(module, authRemoteDatasourceProvider.get(), accountLocalDatasourceProvider.get(), facebookDatasourceProvider.get(), schedulerProvider.get());
  }

  public static AuthActivitiesModule_ProvideAuthenticationProviderFactoryFactory create(AuthActivitiesModule module,
      Provider<AuthRemoteDatasource> authRemoteDatasourceProvider,
      Provider<AccountLocalDatasource> accountLocalDatasourceProvider,
      Provider<FacebookDatasource> facebookDatasourceProvider, Provider<Scheduler> schedulerProvider) {
    return new AuthActivitiesModule_ProvideAuthenticationProviderFactoryFactory(module, authRemoteDatasourceProvider, accountLocalDatasourceProvider, facebookDatasourceProvider, schedulerProvider);
  }

  /**
   * Static form for callers holding ready instances; it applies the same null check as get().
   */
  public static AuthenticationProviderFactory provideAuthenticationProviderFactory(
      AuthActivitiesModule instance, AuthRemoteDatasource authRemoteDatasource,
      AccountLocalDatasource accountLocalDatasource,
      FacebookDatasource facebookDatasource, Scheduler scheduler) {
    return Preconditions.checkNotNull(instance.provideAuthenticationProviderFactory(authRemoteDatasource, accountLocalDatasource, facebookDatasource, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
