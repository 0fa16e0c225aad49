/*
 * Dagger factory that produces the RetrofitAccountService, which the two datasource factories
 * consume, from a RemoteClient supplied by its provider. get() resolves the RemoteClient, passes
 * it to the module's provideRetrofitAccountService, and rejects a null result with a
 * NullPointerException.
 */
package cl.evveria.user.account.di;

import cl.evveria.core.network.RemoteClient;
import cl.evveria.user.account.data.datasource.remote.RetrofitAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountRemoteActivitiesModule_ProvideRetrofitAccountServiceFactory implements Factory<RetrofitAccountService> {
  private final AccountRemoteActivitiesModule module;

  private final Provider<RemoteClient> remoteClientProvider;

  public AccountRemoteActivitiesModule_ProvideRetrofitAccountServiceFactory(AccountRemoteActivitiesModule module,
      Provider<RemoteClient> remoteClientProvider) {
    this.module = module;
    this.remoteClientProvider = remoteClientProvider;
  }

  @Override
  public RetrofitAccountService get() {
    // The RemoteClient is fetched on each call, and this factory caches no instance.
    return provideRetrofitAccountService(module, remoteClientProvider.get());
  }

  public static AccountRemoteActivitiesModule_ProvideRetrofitAccountServiceFactory create(AccountRemoteActivitiesModule module,
      Provider<RemoteClient> remoteClientProvider) {
    return new AccountRemoteActivitiesModule_ProvideRetrofitAccountServiceFactory(module, remoteClientProvider);
  }

  /**
   * Entry point for callers that already hold a RemoteClient, skipping the provider lookup.
   */
  public static RetrofitAccountService provideRetrofitAccountService(
      AccountRemoteActivitiesModule instance, RemoteClient remoteClient) {
    return Preconditions.checkNotNull(instance.provideRetrofitAccountService(remoteClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
