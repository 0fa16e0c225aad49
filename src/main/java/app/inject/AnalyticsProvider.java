package app.inject;

import app.api2.ApiService;
import app.net.parser.ResponseParser;

public abstract class AnalyticsProvider implements dagger.internal.Factory {
    /**
     * Passes apiService to provideBlockedUsersRemoteDataSource and casts the result to
     * ResponseParser.
     */
    public static ResponseParser provideAnalytics(ApiService apiService) {
        return (ResponseParser) dagger.internal.Preconditions.d(RemoteDataSourceModule.INSTANCE.provideBlockedUsersRemoteDataSource(apiService));
    }
}
