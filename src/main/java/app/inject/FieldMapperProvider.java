package app.inject;

import app.api2.ApiService;
import app.net.mapper.ResultMapper;

public abstract class FieldMapperProvider implements dagger.internal.Factory {
    /**
     * Passes apiService to provideUsersRemoteDataSource and casts the result to ResultMapper.
     */
    public static ResultMapper provideFieldMapper(ApiService apiService) {
        return (ResultMapper) dagger.internal.Preconditions.d(RemoteDataSourceModule.INSTANCE.provideUsersRemoteDataSource(apiService));
    }
}
