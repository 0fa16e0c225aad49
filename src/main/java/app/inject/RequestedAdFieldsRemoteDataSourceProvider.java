/*
 * Wraps ApiService into a RequestedAdFieldsRemoteDataSource through the RemoteDataSourceModule
 * singleton.
 */
package app.inject;

import app.api2.ApiService;
import requestedfields.RequestedAdFieldsRemoteDataSource;

public abstract class RequestedAdFieldsRemoteDataSourceProvider implements dagger.internal.Factory {
    public static RequestedAdFieldsRemoteDataSource provideRequestedAdFieldsRemoteDataSource(ApiService apiService) {
        // If the module returns null, a NullPointerException is thrown here.
        return (RequestedAdFieldsRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideRequestedAdFieldsRemoteDataSource(apiService));
    }
}
