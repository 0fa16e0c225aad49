/*
 * Wraps ScheduleModule so that the graph can obtain a Scheduler. It needs no other dependency,
 * only the module instance.
 */
package cl.evveria.milkyway.di.milkyway.schedule;

import cl.evveria.core.scheduler.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleModule_ProvideSchedulerFactory implements Factory<Scheduler> {
  private final ScheduleModule module;

  public ScheduleModule_ProvideSchedulerFactory(ScheduleModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }

  public static ScheduleModule_ProvideSchedulerFactory create(ScheduleModule module) {
    return new ScheduleModule_ProvideSchedulerFactory(module);
  }

  public static Scheduler provideScheduler(ScheduleModule instance) {
    // A null from the module throws a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
