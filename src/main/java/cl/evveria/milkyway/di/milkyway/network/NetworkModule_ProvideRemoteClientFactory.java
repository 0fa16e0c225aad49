/*
 * Supplies the RemoteClient by handing the SSLConfig from its provider to the module's
 * provideRemoteClient. The client depends only on that configuration, and a null from the module
 * fails with the standard message instead of propagating.
 */
package cl.evveria.milkyway.di.milkyway.network;

import cl.evveria.core.network.RemoteClient;
import cl.evveria.core.network.SSLConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRemoteClientFactory implements Factory<RemoteClient> {
  private final NetworkModule module;

  private final Provider<SSLConfig> sslConfigProvider;

  public NetworkModule_ProvideRemoteClientFactory(NetworkModule module,
      Provider<SSLConfig> sslConfigProvider) {
    this.module = module;
    this.sslConfigProvider = sslConfigProvider;
  }

  @Override
  public RemoteClient get() {
    // The SSLConfig is fetched each time, so the client always reflects whatever config that
    // provider currently yields.
    return provideRemoteClient(module, sslConfigProvider.get());
  }

  public static NetworkModule_ProvideRemoteClientFactory create(NetworkModule module,
      Provider<SSLConfig> sslConfigProvider) {
    return new NetworkModule_ProvideRemoteClientFactory(module, sslConfigProvider);
  }

  public static RemoteClient provideRemoteClient(NetworkModule instance, SSLConfig sslConfig) {
    return Preconditions.checkNotNull(instance.provideRemoteClient(sslConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
