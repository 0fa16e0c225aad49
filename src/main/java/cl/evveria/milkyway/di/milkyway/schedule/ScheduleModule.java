/*
 * Supplies the Scheduler as a new SchedulerProvider on each call.
 */
package cl.evveria.milkyway.di.milkyway.schedule;

import cl.evveria.core.scheduler.Scheduler;
import cl.evveria.core.scheduler.SchedulerProvider;

public final class ScheduleModule {
  public final Scheduler provideScheduler() {
    return new SchedulerProvider();
  }
}
