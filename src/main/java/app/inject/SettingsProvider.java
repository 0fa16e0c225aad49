package app.inject;

import app.callback.ServiceListener;

public abstract class SettingsProvider implements dq.e_2 {
    /**
     * Takes no arguments; the value comes from CacheModule.INSTANCE.provideE24ServiceCache.
     */
    public static ServiceListener provideSettings() {
        return (ServiceListener) dq.j_2.d(CacheModule.INSTANCE.provideE24ServiceCache());
    }
}
