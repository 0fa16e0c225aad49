/*
 * Supplies the kotlinx.coroutines main dispatcher, Dispatchers.Main, from one shared module
 * instance whose constructor is private.
 */
package app.inject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SchedulerModule {
    public static final SchedulerModule INSTANCE = new SchedulerModule();

    private SchedulerModule() {}

    public final CoroutineDispatcher provideMainScheduler() {
        return Dispatchers.getMain();
    }
}
