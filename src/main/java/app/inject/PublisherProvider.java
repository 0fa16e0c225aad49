package app.inject;

import adunits.AdUnitIdsRemoteDataSource;
import app.api2.ApiService;

public abstract class PublisherProvider implements dagger.internal.Factory {
    /**
     * Passes apiService to provideAdUnitIdsRemoteDataSource and casts the result to
     * AdUnitIdsRemoteDataSource.
     */
    public static AdUnitIdsRemoteDataSource providePublisher(ApiService apiService) {
        return (AdUnitIdsRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideAdUnitIdsRemoteDataSource(apiService));
    }
}
