package com.oblera.scm.nextgenapp.domain.executor;

import dagger.internal.Factory;

/**
 * Dagger factory for JobExecutor; each get() builds a new one (the component wraps it in DoubleCheck).
 */
public final class JobExecutor_Factory implements Factory<JobExecutor> {
  private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }

  public static JobExecutor_Factory create() {
    return INSTANCE;
  }

  public static JobExecutor newInstance() {
    return new JobExecutor();
  }
}
