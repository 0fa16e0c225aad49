package app.inject;

import app.ads.source.AdSource;
import app.api2.ApiService;

public abstract class ConfigProvider implements dq.e_2 {
    /**
     * Needs only apiService; the result of provideAdsRemoteDataSource is cast to AdSource.
     */
    public static AdSource provideConfig(ApiService apiService) {
        return (AdSource) dq.j_2.d(RemoteDataSourceModule.INSTANCE.provideAdsRemoteDataSource(apiService));
    }
}
