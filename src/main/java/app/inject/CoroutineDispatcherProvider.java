package app.inject;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CoroutineDispatcherProvider implements dagger.internal.Factory {
    /**
     * Takes no arguments; the value comes from SchedulerModule.provideMainScheduler and is cast to
     * CoroutineDispatcher.
     */
    public static CoroutineDispatcher provideCoroutineDispatcher() {
        return (CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE.provideMainScheduler());
    }
}
