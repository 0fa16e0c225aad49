/*
 * Creates the ContentBoxesRemoteDataSource on top of ApiService through the RemoteDataSourceModule
 * singleton; unlike the repository providers, it takes no module parameter.
 */
package app.inject;

import app.api2.ApiService;
import api.listing.ContentBoxesRemoteDataSource;

public abstract class ContentBoxesRemoteDataSourceProvider implements dagger.internal.Factory {
    /**
     * Passes apiService to provideContentBoxesRemoteDataSource and casts the result to ContentBoxesRemoteDataSource.
     */
    public static ContentBoxesRemoteDataSource provideContentBoxesRemoteDataSource(ApiService apiService) {
        // A null from the module is turned into a NullPointerException.
        return (ContentBoxesRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideContentBoxesRemoteDataSource(apiService));
    }
}
