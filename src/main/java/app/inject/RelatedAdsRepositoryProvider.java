package app.inject;

import app.api2.ApiService;
import com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper;
import callbacks.ResponseConverter;

public abstract class RelatedAdsRepositoryProvider implements dagger.internal.Factory {
    /**
     * relatedAdsMapper and apiService go in this order to provideRelatedAdsRemoteDataSource; the
     * result is cast to ResponseConverter.
     */
    public static ResponseConverter provideRelatedAdsRepository(RelatedAdsMapper relatedAdsMapper, ApiService apiService) {
        return (ResponseConverter) dagger.internal.Preconditions.d(RemoteDataSourceModule.INSTANCE.provideRelatedAdsRemoteDataSource(relatedAdsMapper, apiService));
    }
}
