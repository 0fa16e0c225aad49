/*
 * Supplies the AdSource built by the RemoteDataSourceModule singleton from the ApiService.
 */
package app.inject;

import app.ads.source.AdSource;
import app.api2.ApiService;

public abstract class AdSourceProvider implements dagger.internal.Factory {
    public static AdSource provideAdSource(ApiService apiService) {
        // A null from the module throws NullPointerException.
        return (AdSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideAdsRemoteDataSource(apiService));
    }
}
