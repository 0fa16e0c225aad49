/*
 * Dagger factory that builds an AccountRemoteDatasource by pulling a RetrofitAccountService and a
 * Gson from their providers and passing them to the module's provideAccountRemoteDataSource. get()
 * resolves both providers on each call and delegates to the static method, which the component can
 * also call directly with instances it already has. A null result from the module throws a
 * NullPointerException with the given message, so null never reaches injection sites.
 */
package cl.evveria.user.account.di;

import cl.evveria.user.account.data.datasource.remote.AccountRemoteDatasource;
import cl.evveria.user.account.data.datasource.remote.RetrofitAccountService;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountRemoteActivitiesModule_ProvideAccountRemoteDataSourceFactory implements Factory<AccountRemoteDatasource> {
  private final AccountRemoteActivitiesModule module;

  private final Provider<RetrofitAccountService> retrofitAccountServiceProvider;

  private final Provider<Gson> gsonProvider;

  public AccountRemoteActivitiesModule_ProvideAccountRemoteDataSourceFactory(AccountRemoteActivitiesModule module,
      Provider<RetrofitAccountService> retrofitAccountServiceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.retrofitAccountServiceProvider = retrofitAccountServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccountRemoteDatasource get() {
    return provideAccountRemoteDataSource(module, retrofitAccountServiceProvider.get(), gsonProvider.get());
  }

  public static AccountRemoteActivitiesModule_ProvideAccountRemoteDataSourceFactory create(AccountRemoteActivitiesModule module,
      Provider<RetrofitAccountService> retrofitAccountServiceProvider, Provider<Gson> gsonProvider) {
    return new AccountRemoteActivitiesModule_ProvideAccountRemoteDataSourceFactory(module, retrofitAccountServiceProvider, gsonProvider);
  }

  /**
   * Static so the component can skip the factory object; the arguments go to the module method in
   * the order of its parameters.
   */
  public static AccountRemoteDatasource provideAccountRemoteDataSource(
      AccountRemoteActivitiesModule instance, RetrofitAccountService retrofitAccountService, Gson gson) {
    return Preconditions.checkNotNull(instance.provideAccountRemoteDataSource(retrofitAccountService, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
