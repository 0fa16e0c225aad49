package app.inject;

import api.listing.ContentBoxesLocalDataSource;
import app.callback.ServiceListener;

public abstract class LocalStorageProvider implements dagger.internal.Factory {
    /**
     * serviceListener goes to provideContentBoxesLocalDataSource, and the result is cast to
     * ContentBoxesLocalDataSource.
     */
    public static ContentBoxesLocalDataSource provideLocalStorage(ServiceListener serviceListener) {
        return (ContentBoxesLocalDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideContentBoxesLocalDataSource(serviceListener));
    }
}
