package app.inject;

import com.google.gson.Gson;
import com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper;

/**
 * Delegates to the passed mapperModule, using the given Gson; RelatedAdsRemoteDataSourceProvider takes
 * this mapper type.
 */
public abstract class RelatedAdsMapperProvider implements dagger.internal.Factory {
    public static RelatedAdsMapper provideRelatedAdsMapper(MapperModule mapperModule, Gson gson) {
        return (RelatedAdsMapper) dagger.internal.Preconditions.checkNotNullFromProvides(mapperModule.provideRelatedAdsMapper(gson));
    }
}
