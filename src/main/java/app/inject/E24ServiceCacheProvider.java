/*
 * Supplies the E24ServiceCache from the CacheModule singleton; it needs no inputs.
 */
package app.inject;

import app.callback.E24ServiceCache;

public abstract class E24ServiceCacheProvider implements dagger.internal.Factory {
    public static E24ServiceCache provideE24ServiceCache() {
        // Null throws NullPointerException.
        return (E24ServiceCache) dagger.internal.Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideE24ServiceCache());
    }
}
