/*
 * Supplies BaseApiConfig by calling NetworkModule's private-config provider method with a Context.
 * get() takes a Context from its provider on every call and routes it through the static helper,
 * which rejects a null result. Nothing here caches the value, so each get() calls the module
 * method again.
 */
package com.oblera.scm.nextgenapp.di.general;

import android.content.Context;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBaseApiConfigPrivate$NextgenAndroidApp_releaseFactory implements Factory<BaseApiConfig> {
  /**
   * Module instance whose provider method builds the config; it is held for the lifetime of this
   * factory.
   */
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideBaseApiConfigPrivate$NextgenAndroidApp_releaseFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseApiConfig get() {
    // The Context is fetched lazily here rather than in the constructor, so the provider is
    // consulted only when a config is actually requested.
    return provideBaseApiConfigPrivate$NextgenAndroidApp_release(module, contextProvider.get());
  }

  public static NetworkModule_ProvideBaseApiConfigPrivate$NextgenAndroidApp_releaseFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideBaseApiConfigPrivate$NextgenAndroidApp_releaseFactory(module, contextProvider);
  }

  public static BaseApiConfig provideBaseApiConfigPrivate$NextgenAndroidApp_release(
      NetworkModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because that method is not declared Nullable.
    return Preconditions.checkNotNull(instance.provideBaseApiConfigPrivate$NextgenAndroidApp_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
