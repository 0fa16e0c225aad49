/*
 * Supplies the ThreadExecutor abstraction by passing a concrete JobExecutor to SchedulerModule's
 * provider method. Each get() obtains a JobExecutor from its provider and calls the static helper,
 * which rejects a null result. There is no caching in this class, so the module method runs on
 * every request.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.executor.JobExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulerModule_ProvideThreadExecutor$NextgenAndroidApp_releaseFactory implements Factory<ThreadExecutor> {
  private final SchedulerModule module;

  /**
   * Source of the concrete JobExecutor; this class does not fix whether each call yields a new or
   * a shared instance.
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public SchedulerModule_ProvideThreadExecutor$NextgenAndroidApp_releaseFactory(
      SchedulerModule module, Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // Resolves the JobExecutor before calling the module, so a failure in that provider stops the
    // call before the module is reached.
    return provideThreadExecutor$NextgenAndroidApp_release(module, jobExecutorProvider.get());
  }

  public static SchedulerModule_ProvideThreadExecutor$NextgenAndroidApp_releaseFactory create(
      SchedulerModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new SchedulerModule_ProvideThreadExecutor$NextgenAndroidApp_releaseFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor provideThreadExecutor$NextgenAndroidApp_release(
      SchedulerModule instance, JobExecutor jobExecutor) {
    // A null result from the module method raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideThreadExecutor$NextgenAndroidApp_release(jobExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
