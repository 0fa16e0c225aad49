package app.inject;

import adfieldforms.RequestAdFieldFormsRemoteDataSource;
import app.api2.ApiService;
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper;

public abstract class FormRepositoryProvider implements dagger.internal.Factory {
    /**
     * formMapper, then apiService, go to the RemoteDataSourceModule singleton; the result is cast
     * to RequestAdFieldFormsRemoteDataSource.
     */
    public static RequestAdFieldFormsRemoteDataSource provideFormRepository(FormMapper formMapper, ApiService apiService) {
        return (RequestAdFieldFormsRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideRequestAdFieldFormsRemoteDataSource(formMapper, apiService));
    }
}
