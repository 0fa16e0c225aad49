package app.inject;

import api.listing.AdActionApi;
import app.callback.ServiceListener;

public abstract class LocalStorageProvider implements dagger.internal.Factory {
    /**
     * serviceListener goes to provideContentBoxesLocalDataSource, and the result is cast to
     * AdActionApi.
     */
    public static AdActionApi provideLocalStorage(ServiceListener serviceListener) {
        return (AdActionApi) dagger.internal.Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideContentBoxesLocalDataSource(serviceListener));
    }
}
