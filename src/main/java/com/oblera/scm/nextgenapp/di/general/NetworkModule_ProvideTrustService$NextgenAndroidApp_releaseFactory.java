/*
 * Supplies TrustAndReputationService by calling NetworkModule's no-argument provider method. get()
 * passes straight through the static helper, which fails when that method returns null. The class
 * keeps no cached instance, so any reuse depends on what the module method itself returns.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.TrustAndReputationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideTrustService$NextgenAndroidApp_releaseFactory implements Factory<TrustAndReputationService> {
  private final NetworkModule module;

  public NetworkModule_ProvideTrustService$NextgenAndroidApp_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public TrustAndReputationService get() {
    return provideTrustService$NextgenAndroidApp_release(module);
  }

  /**
   * The static create method and the static provide helper allow a factory to be built, or the
   * module method called, without calling the constructor directly.
   */
  public static NetworkModule_ProvideTrustService$NextgenAndroidApp_releaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideTrustService$NextgenAndroidApp_releaseFactory(module);
  }

  public static TrustAndReputationService provideTrustService$NextgenAndroidApp_release(
      NetworkModule instance) {
    // Throws a NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(instance.provideTrustService$NextgenAndroidApp_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
