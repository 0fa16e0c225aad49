/*
 * Supplies the ContentBoxesLocalDataSource, backed by an E24ServiceCache, the type
 * E24ServiceCacheProvider supplies, rather than by the ApiService like the remote data sources.
 */
package app.inject;

import api.listing.ContentBoxesLocalDataSource;
import app.callback.E24ServiceCache;

public abstract class ContentBoxesLocalDataSourceProvider implements dagger.internal.Factory {
    /**
     * e24ServiceCache goes to provideContentBoxesLocalDataSource, and the result is cast to
     * ContentBoxesLocalDataSource.
     */
    public static ContentBoxesLocalDataSource provideContentBoxesLocalDataSource(E24ServiceCache e24ServiceCache) {
        // A null from LocalDataSourceModule throws NullPointerException.
        return (ContentBoxesLocalDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideContentBoxesLocalDataSource(e24ServiceCache));
    }
}
