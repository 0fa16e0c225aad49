package app.inject;

import app.network.AdsCategoryRemoteDataSource;
import app.api2.ApiService;
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryDataMapper;
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryTypeDataMapper;

public abstract class AdsCategoryRemoteDataSourceProvider implements dagger.internal.Factory {
    /**
     * Both mappers and apiService go to the RemoteDataSourceModule singleton in this order; the
     * returned data source is cast to AdsCategoryRemoteDataSource.
     */
    public static AdsCategoryRemoteDataSource provideAdsCategoryRemoteDataSource(AdsCategoryTypeDataMapper adsCategoryTypeDataMapper, AdsCategoryDataMapper adsCategoryDataMapper, ApiService apiService) {
        return (AdsCategoryRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideAdsCategoryRemoteDataSource(adsCategoryTypeDataMapper, adsCategoryDataMapper, apiService));
    }
}
