package app.inject;

import xs.i0_2;
import xs.j0_2;

public abstract class SchedulerProvider implements dq.e_2 {
    /**
     * The CoroutineScopeModule singleton builds the scope from schedulerSource; it is cast to
     * j0_2.
     */
    public static j0_2 provideScheduler(i0_2 schedulerSource) {
        return (j0_2) dq.j_2.d(CoroutineScopeModule.INSTANCE.provideDefaultScope(schedulerSource));
    }
}
