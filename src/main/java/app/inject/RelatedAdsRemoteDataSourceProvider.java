package app.inject;

import app.api2.ApiService;
import com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper;
import callbacks.RelatedAdsRemoteDataSource;

public abstract class RelatedAdsRemoteDataSourceProvider implements dagger.internal.Factory {
    /**
     * relatedAdsMapper and apiService go in this order to provideRelatedAdsRemoteDataSource; the
     * result is cast to RelatedAdsRemoteDataSource.
     */
    public static RelatedAdsRemoteDataSource provideRelatedAdsRemoteDataSource(RelatedAdsMapper relatedAdsMapper, ApiService apiService) {
        return (RelatedAdsRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteDataSourceModule.INSTANCE.provideRelatedAdsRemoteDataSource(relatedAdsMapper, apiService));
    }
}
