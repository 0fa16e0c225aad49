package app.inject;

import app.api2.ApiService;
import requestedfields.TalnoLinRemoteDataSource;

public abstract class ValidationProvider implements dagger.internal.Factory {
    /**
     * Passes apiService to provideTalnoLinRemoteDataSource and casts the result to
     * TalnoLinRemoteDataSource.
     */
    public static TalnoLinRemoteDataSource provideValidation(ApiService apiService) {
        return (TalnoLinRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideTalnoLinRemoteDataSource(apiService));
    }
}
