/*
 * Builds the SSLConfig from an Android Context through the module's provideSSLConfig. Both entry
 * points share one null check, so a missing config fails at once.
 */
package cl.evveria.milkyway.di.milkyway.network;

import android.content.Context;

import cl.evveria.core.network.SSLConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSSLConfigFactory implements Factory<SSLConfig> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideSSLConfigFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SSLConfig get() {
    return provideSSLConfig(module, contextProvider.get());
  }

  public static NetworkModule_ProvideSSLConfigFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideSSLConfigFactory(module, contextProvider);
  }

  public static SSLConfig provideSSLConfig(NetworkModule instance, Context context) {
    // A null config throws here, before any RemoteClient could be built with it.
    return Preconditions.checkNotNull(instance.provideSSLConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
