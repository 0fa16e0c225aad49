package app.inject;

import api.listing.ContentBoxesLocalDataSource;
import app.callback.ServiceListener;

public abstract class ContentBoxesLocalDataSourceProvider implements dagger.internal.Factory {
    /**
     * serviceListener goes to provideContentBoxesLocalDataSource, and the result is cast to
     * ContentBoxesLocalDataSource.
     */
    public static ContentBoxesLocalDataSource provideContentBoxesLocalDataSource(ServiceListener serviceListener) {
        return (ContentBoxesLocalDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideContentBoxesLocalDataSource(serviceListener));
    }
}
