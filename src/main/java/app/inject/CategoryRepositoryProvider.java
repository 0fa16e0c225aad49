package app.inject;

import app.network.NetworkFetcher;
import api.service.UserApi;

public abstract class CategoryRepositoryProvider implements dagger.internal.Factory {
    /**
     * networkFetcher goes to provideAdsCategoryRepository, and the result is cast to UserApi.
     */
    public static UserApi provideCategoryRepository(RepositoryModule repositoryModule, NetworkFetcher networkFetcher) {
        return (UserApi) dagger.internal.Preconditions.d(repositoryModule.provideAdsCategoryRepository(networkFetcher));
    }
}
