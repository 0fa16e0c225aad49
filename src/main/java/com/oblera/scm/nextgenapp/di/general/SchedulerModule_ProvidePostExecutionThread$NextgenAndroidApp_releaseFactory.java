/*
 * Supplies the PostExecutionThread abstraction by passing a concrete UIThread to SchedulerModule's
 * provider method. get() obtains a UIThread from its provider on every call and sends it through
 * the static helper, which rejects null. Nothing is cached here, so each get() calls both the
 * UIThread provider and the module method again.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.executor.UIThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulerModule_ProvidePostExecutionThread$NextgenAndroidApp_releaseFactory implements Factory<PostExecutionThread> {
  private final SchedulerModule module;

  /**
   * Source of the concrete UIThread; whether repeated calls return the same object depends on how
   * this provider was bound.
   */
  private final Provider<UIThread> uiThreadProvider;

  public SchedulerModule_ProvidePostExecutionThread$NextgenAndroidApp_releaseFactory(
      SchedulerModule module, Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // The dependency is resolved first and then handed to the module; if the UIThread provider
    // throws, the module method is never reached.
    return providePostExecutionThread$NextgenAndroidApp_release(module, uiThreadProvider.get());
  }

  public static SchedulerModule_ProvidePostExecutionThread$NextgenAndroidApp_releaseFactory create(
      SchedulerModule module, Provider<UIThread> uiThreadProvider) {
    return new SchedulerModule_ProvidePostExecutionThread$NextgenAndroidApp_releaseFactory(module, uiThreadProvider);
  }

  public static PostExecutionThread providePostExecutionThread$NextgenAndroidApp_release(
      SchedulerModule instance, UIThread uiThread) {
    // Fails with this message if the module method returns null, because the binding is not
    // declared Nullable.
    return Preconditions.checkNotNull(instance.providePostExecutionThread$NextgenAndroidApp_release(uiThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
