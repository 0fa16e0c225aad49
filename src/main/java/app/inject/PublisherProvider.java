package app.inject;

import adunitids.AdUnitIdsRemoteDataSource;
import app.api2.ApiService;

public abstract class PublisherProvider implements dq.e_2 {
    /**
     * Passes apiService to provideAdUnitIdsRemoteDataSource and casts the result to
     * AdUnitIdsRemoteDataSource.
     */
    public static AdUnitIdsRemoteDataSource providePublisher(ApiService apiService) {
        return (AdUnitIdsRemoteDataSource) dq.j_2.d(RemoteDataSourceModule.INSTANCE.provideAdUnitIdsRemoteDataSource(apiService));
    }
}
