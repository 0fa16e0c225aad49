package app.inject;

import app.api2.ApiService;
import api.listing.AdStatsApi;

public abstract class LocationProvider implements dq.e_2 {
    /**
     * Passes apiService to provideBelvaRenRemoteDataSource and casts the result to AdStatsApi.
     */
    public static AdStatsApi provideLocation(ApiService apiService) {
        return (AdStatsApi) dq.j_2.d(RemoteDataSourceModule.INSTANCE.provideBelvaRenRemoteDataSource(apiService));
    }
}
