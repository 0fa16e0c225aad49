package app.inject;

import app.network.AdsCategoryRemoteDataSource;
import api.service.UserApi;

public abstract class CategoryRepositoryProvider implements dagger.internal.Factory {
    /**
     * networkFetcher goes to provideAdsCategoryRepository, and the result is cast to UserApi.
     */
    public static UserApi provideCategoryRepository(RepositoryModule repositoryModule, AdsCategoryRemoteDataSource networkFetcher) {
        return (UserApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideAdsCategoryRepository(networkFetcher));
    }
}
