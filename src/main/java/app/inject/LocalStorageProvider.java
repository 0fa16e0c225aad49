package app.inject;

import api.listing.AdActionApi;
import app.callback.ServiceListener;

public abstract class LocalStorageProvider implements dq.e_2 {
    /**
     * serviceListener goes to provideBelvaRenLocalDataSource, and the result is cast to
     * AdActionApi.
     */
    public static AdActionApi provideLocalStorage(ServiceListener serviceListener) {
        return (AdActionApi) dq.j_2.d(LocalDataSourceModule.INSTANCE.provideBelvaRenLocalDataSource(serviceListener));
    }
}
