package app.inject;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class SchedulerSourceProvider implements dagger.internal.Factory {
    /**
     * Takes no arguments; the value comes from SchedulerModule.provideMainScheduler and is cast to
     * CoroutineDispatcher.
     */
    public static CoroutineDispatcher provideSchedulerSource() {
        return (CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE.provideMainScheduler());
    }
}
