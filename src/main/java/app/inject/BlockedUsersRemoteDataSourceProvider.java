/*
 * Supplies the blocked-users remote data source, the first layer of the chain that the repository
 * and use-case providers in this package build on.
 */
package app.inject;

import app.api2.ApiService;
import app.net.parser.BlockedUsersRemoteDataSource;

public abstract class BlockedUsersRemoteDataSourceProvider implements dagger.internal.Factory {
    /**
     * Passes apiService to provideBlockedUsersRemoteDataSource and casts the result to
     * BlockedUsersRemoteDataSource.
     */
    public static BlockedUsersRemoteDataSource provideBlockedUsersRemoteDataSource(ApiService apiService) {
        // Null from the module throws NullPointerException.
        return (BlockedUsersRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideBlockedUsersRemoteDataSource(apiService));
    }
}
