package app.inject;

import app.ads.source.AdSource;
import app.api2.ApiService;

public abstract class ConfigProvider implements dagger.internal.Factory {
    /**
     * Needs only apiService; the result of provideAdsRemoteDataSource is cast to AdSource.
     */
    public static AdSource provideConfig(ApiService apiService) {
        return (AdSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideAdsRemoteDataSource(apiService));
    }
}
