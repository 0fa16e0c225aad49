package app.inject;

import app.api2.ApiService;
import app.net.parser.ResponseParser;

public abstract class AnalyticsProvider implements dq.e_2 {
    /**
     * Passes apiService to provideBlockedUsersRemoteDataSource and casts the result to
     * ResponseParser.
     */
    public static ResponseParser provideAnalytics(ApiService apiService) {
        return (ResponseParser) dq.j_2.d(RemoteDataSourceModule.INSTANCE.provideBlockedUsersRemoteDataSource(apiService));
    }
}
