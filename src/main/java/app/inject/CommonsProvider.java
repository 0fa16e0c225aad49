package app.inject;

import com.zenmeren.commons.PreferencesManager;

public abstract class CommonsProvider implements dagger.internal.Factory {
    /**
     * Takes no arguments; the cache comes from the CacheModule singleton.
     */
    public static PreferencesManager provideCommons() {
        return (PreferencesManager) dagger.internal.Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideBaseApplicationCache());
    }
}
