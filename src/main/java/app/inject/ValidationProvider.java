package app.inject;

import app.api2.ApiService;
import talnolin.TalnoLinRemoteDataSource;

public abstract class ValidationProvider implements dq.e_2 {
    /**
     * Passes apiService to provideTalnoLinRemoteDataSource and casts the result to
     * TalnoLinRemoteDataSource.
     */
    public static TalnoLinRemoteDataSource provideValidation(ApiService apiService) {
        return (TalnoLinRemoteDataSource) dq.j_2.d(RemoteDataSourceModule.INSTANCE.provideTalnoLinRemoteDataSource(apiService));
    }
}
