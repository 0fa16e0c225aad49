/*
 * Dagger factory that supplies an AuthRemoteDatasource from the module's
 * provideAuthRemoteDatasource, fed with a RetrofitAccountService and a Gson taken from their
 * providers. create() and the constructor only store the module and the providers, and nothing is
 * resolved until get() runs.
 */
package cl.evveria.user.account.di;

import cl.evveria.user.account.data.datasource.remote.AuthRemoteDatasource;
import cl.evveria.user.account.data.datasource.remote.RetrofitAccountService;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountRemoteActivitiesModule_ProvideAuthRemoteDatasourceFactory implements Factory<AuthRemoteDatasource> {
  private final AccountRemoteActivitiesModule module;

  private final Provider<RetrofitAccountService> retrofitAccountServiceProvider;

  private final Provider<Gson> gsonProvider;

  public AccountRemoteActivitiesModule_ProvideAuthRemoteDatasourceFactory(AccountRemoteActivitiesModule module,
      Provider<RetrofitAccountService> retrofitAccountServiceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.retrofitAccountServiceProvider = retrofitAccountServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthRemoteDatasource get() {
    // Each call resolves both providers again, so whether the two dependencies are shared depends
    // on how those providers are scoped.
    return provideAuthRemoteDatasource(module, retrofitAccountServiceProvider.get(), gsonProvider.get());
  }

  public static AccountRemoteActivitiesModule_ProvideAuthRemoteDatasourceFactory create(AccountRemoteActivitiesModule module,
      Provider<RetrofitAccountService> retrofitAccountServiceProvider, Provider<Gson> gsonProvider) {
    return new AccountRemoteActivitiesModule_ProvideAuthRemoteDatasourceFactory(module, retrofitAccountServiceProvider, gsonProvider);
  }

  public static AuthRemoteDatasource provideAuthRemoteDatasource(AccountRemoteActivitiesModule instance,
      RetrofitAccountService retrofitAccountService, Gson gson) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so consumers never receive null.
    return Preconditions.checkNotNull(instance.provideAuthRemoteDatasource(retrofitAccountService, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
