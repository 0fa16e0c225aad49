package app.inject;

import app.api2.ApiService;
import app.net.mapper.ResultMapper;

public abstract class FieldMapperProvider implements dq.e_2 {
    /**
     * Passes apiService to provideUsersRemoteDataSource and casts the result to ResultMapper.
     */
    public static ResultMapper provideFieldMapper(ApiService apiService) {
        return (ResultMapper) dq.j_2.d(RemoteDataSourceModule.INSTANCE.provideUsersRemoteDataSource(apiService));
    }
}
