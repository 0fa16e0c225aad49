/*
 * Supplies the remote data source for requested-ad-field forms, built from a FormMapper and the
 * ApiService in that order by the RemoteDataSourceModule singleton.
 */
package app.inject;

import adfieldforms.RequestAdFieldFormsRemoteDataSource;
import app.api2.ApiService;
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper;

public abstract class RequestAdFieldFormsRemoteDataSourceProvider implements dagger.internal.Factory {
    public static RequestAdFieldFormsRemoteDataSource provideRequestAdFieldFormsRemoteDataSource(FormMapper formMapper, ApiService apiService) {
        // A null result throws NullPointerException.
        return (RequestAdFieldFormsRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideRequestAdFieldFormsRemoteDataSource(formMapper, apiService));
    }
}
