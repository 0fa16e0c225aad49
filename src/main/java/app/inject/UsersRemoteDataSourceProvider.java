/*
 * Supplies the UsersRemoteDataSource built from the ApiService; UsersRepositoryProvider takes it
 * as input.
 */
package app.inject;

import app.api2.ApiService;
import app.net.mapper.UsersRemoteDataSource;

public abstract class UsersRemoteDataSourceProvider implements dagger.internal.Factory {
    /**
     * Passes apiService to provideUsersRemoteDataSource and casts the result to UsersRemoteDataSource.
     */
    public static UsersRemoteDataSource provideUsersRemoteDataSource(ApiService apiService) {
        // A null from the RemoteDataSourceModule singleton throws NullPointerException.
        return (UsersRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideUsersRemoteDataSource(apiService));
    }
}
