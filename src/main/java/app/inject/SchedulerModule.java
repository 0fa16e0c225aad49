package app.inject;

import xs.i0_2;
import xs.x0_2;

/**
 * The private constructor leaves INSTANCE as the only instance, and it holds no state.
 */
public final class SchedulerModule {
    public static final SchedulerModule INSTANCE = new SchedulerModule();

    private SchedulerModule() {}

    public final i0_2 provideMainScheduler() {
        return x0_2.a();
    }
}
