package app.inject;

import app.api2.ApiService;
import api.listing.AdStatsApi;

public abstract class LocationProvider implements dagger.internal.Factory {
    /**
     * Passes apiService to provideContentBoxesRemoteDataSource and casts the result to AdStatsApi.
     */
    public static AdStatsApi provideLocation(ApiService apiService) {
        return (AdStatsApi) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideContentBoxesRemoteDataSource(apiService));
    }
}
