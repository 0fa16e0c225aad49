/*
 * Supplies the PreferencesManager from CacheModule's provideBaseApplicationCache; it needs no
 * inputs.
 */
package app.inject;

import com.zenmeren.commons.PreferencesManager;

public abstract class PreferencesManagerProvider implements dagger.internal.Factory {
    public static PreferencesManager providePreferencesManager() {
        // Null throws NullPointerException.
        return (PreferencesManager) dagger.internal.Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideBaseApplicationCache());
    }
}
