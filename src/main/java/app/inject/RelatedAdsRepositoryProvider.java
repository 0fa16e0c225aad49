package app.inject;

import callbacks.RelatedAdsRemoteDataSource;
import api.service.RelatedAdsRepository;

public abstract class RelatedAdsRepositoryProvider implements dagger.internal.Factory {
    /**
     * responseConverter goes to provideRelatedAdsRepository on the passed module, and the result
     * is cast to RelatedAdsRepository.
     */
    public static RelatedAdsRepository provideRelatedAdsRepository(RepositoryModule repositoryModule, RelatedAdsRemoteDataSource responseConverter) {
        return (RelatedAdsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideRelatedAdsRepository(responseConverter));
    }
}
