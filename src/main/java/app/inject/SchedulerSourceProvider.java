package app.inject;

import xs.i0_2;

public abstract class SchedulerSourceProvider implements dq.e_2 {
    /**
     * Takes no arguments; the value comes from SchedulerModule.provideMainScheduler and is cast to
     * i0_2.
     */
    public static i0_2 provideSchedulerSource() {
        return (i0_2) dq.j_2.d(SchedulerModule.INSTANCE.provideMainScheduler());
    }
}
