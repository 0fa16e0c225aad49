/*
 * Supplies the user-reports remote data source, built from the same FormMapper type as the
 * ad-field forms source plus the ApiService.
 */
package app.inject;

import app.api2.ApiService;
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper;
import app.api.UserReportsRemoteDataSource;

public abstract class UserReportsRemoteDataSourceProvider implements dagger.internal.Factory {
    /**
     * Builds via provideUserReportsRemoteDataSource from formMapper and apiService, then casts the
     * result to UserReportsRemoteDataSource.
     */
    public static UserReportsRemoteDataSource provideUserReportsRemoteDataSource(FormMapper formMapper, ApiService apiService) {
        // Argument order is formMapper then apiService; a null result throws NullPointerException.
        return (UserReportsRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideUserReportsRemoteDataSource(formMapper, apiService));
    }
}
