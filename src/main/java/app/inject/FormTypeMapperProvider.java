package app.inject;

import app.api2.ApiService;
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper;
import app.api.ApiClient;

public abstract class FormTypeMapperProvider implements dagger.internal.Factory {
    /**
     * Builds via provideUserReportsRemoteDataSource from formMapper and apiService, then casts the
     * result to ApiClient.
     */
    public static ApiClient provideFormTypeMapper(FormMapper formMapper, ApiService apiService) {
        return (ApiClient) dagger.internal.Preconditions.d(RemoteDataSourceModule.INSTANCE.provideUserReportsRemoteDataSource(formMapper, apiService));
    }
}
