package app.inject;

import app.network.AdsCategoryRemoteDataSource;
import api.service.AdsCategoryRepository;

public abstract class AdsCategoryRepositoryProvider implements dagger.internal.Factory {
    /**
     * networkFetcher goes to provideAdsCategoryRepository, and the result is cast to AdsCategoryRepository.
     */
    public static AdsCategoryRepository provideAdsCategoryRepository(RepositoryModule repositoryModule, AdsCategoryRemoteDataSource networkFetcher) {
        return (AdsCategoryRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideAdsCategoryRepository(networkFetcher));
    }
}
