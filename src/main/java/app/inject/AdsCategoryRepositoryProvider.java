/*
 * Supplies the AdsCategoryRepository built by a RepositoryModule instance the caller passes in,
 * layered over the AdsCategoryRemoteDataSource.
 */
package app.inject;

import app.network.AdsCategoryRemoteDataSource;
import api.service.AdsCategoryRepository;

public abstract class AdsCategoryRepositoryProvider implements dagger.internal.Factory {
    /**
     * adsCategoryRemoteDataSource goes to provideAdsCategoryRepository, and the result is cast to AdsCategoryRepository.
     */
    public static AdsCategoryRepository provideAdsCategoryRepository(RepositoryModule repositoryModule, AdsCategoryRemoteDataSource adsCategoryRemoteDataSource) {
        // A null from the module fails here with NullPointerException before the cast.
        return (AdsCategoryRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideAdsCategoryRepository(adsCategoryRemoteDataSource));
    }
}
