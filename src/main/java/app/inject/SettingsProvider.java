package app.inject;

import app.callback.ServiceListener;

public abstract class SettingsProvider implements dagger.internal.Factory {
    /**
     * Takes no arguments; the value comes from CacheModule.INSTANCE.provideE24ServiceCache.
     */
    public static ServiceListener provideSettings() {
        return (ServiceListener) dagger.internal.Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideE24ServiceCache());
    }
}
