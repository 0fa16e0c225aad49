package app.inject;

import callbacks.RelatedAdsRemoteDataSource;
import api.service.RelatedAdsRepository;

public abstract class RelatedAdsRepositoryProvider implements dagger.internal.Factory {
    /**
     * relatedAdsRemoteDataSource goes to provideRelatedAdsRepository on the passed module, and the result
     * is cast to RelatedAdsRepository.
     */
    public static RelatedAdsRepository provideRelatedAdsRepository(RepositoryModule repositoryModule, RelatedAdsRemoteDataSource relatedAdsRemoteDataSource) {
        return (RelatedAdsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideRelatedAdsRepository(relatedAdsRemoteDataSource));
    }
}
