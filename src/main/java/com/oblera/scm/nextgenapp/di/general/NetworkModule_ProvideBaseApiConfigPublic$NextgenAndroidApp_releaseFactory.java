/*
 * Supplies BaseApiConfig through NetworkModule's public-config provider method, passing a Context.
 * Each get() reads a Context from its provider and calls the static helper, which rejects a null
 * result. This class does no caching, so the module method runs again on every request.
 */
package com.oblera.scm.nextgenapp.di.general;

import android.content.Context;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBaseApiConfigPublic$NextgenAndroidApp_releaseFactory implements Factory<BaseApiConfig> {
  private final NetworkModule module;

  /**
   * Provider rather than a Context value, so resolving the Context is deferred until get() is
   * called.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideBaseApiConfigPublic$NextgenAndroidApp_releaseFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseApiConfig get() {
    return provideBaseApiConfigPublic$NextgenAndroidApp_release(module, contextProvider.get());
  }

  public static NetworkModule_ProvideBaseApiConfigPublic$NextgenAndroidApp_releaseFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideBaseApiConfigPublic$NextgenAndroidApp_releaseFactory(module, contextProvider);
  }

  public static BaseApiConfig provideBaseApiConfigPublic$NextgenAndroidApp_release(
      NetworkModule instance, Context context) {
    // A null result from the module method triggers a NullPointerException carrying this message,
    // since the provides method is not marked Nullable.
    return Preconditions.checkNotNull(instance.provideBaseApiConfigPublic$NextgenAndroidApp_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
