/*
 * Supplies the AdUnitIdsRemoteDataSource that the RemoteDataSourceModule singleton builds from the
 * ApiService.
 */
package app.inject;

import adunits.AdUnitIdsRemoteDataSource;
import app.api2.ApiService;

public abstract class AdUnitIdsRemoteDataSourceProvider implements dagger.internal.Factory {
    public static AdUnitIdsRemoteDataSource provideAdUnitIdsRemoteDataSource(ApiService apiService) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return (AdUnitIdsRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideAdUnitIdsRemoteDataSource(apiService));
    }
}
