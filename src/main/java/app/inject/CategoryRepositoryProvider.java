package app.inject;

import app.network.NetworkFetcher;
import api.service.UserApi;

public abstract class CategoryRepositoryProvider implements dq.e_2 {
    /**
     * networkFetcher goes to provideAdsCategoryRepository, and the result is cast to UserApi.
     */
    public static UserApi provideCategoryRepository(RepositoryModule repositoryModule, NetworkFetcher networkFetcher) {
        return (UserApi) dq.j_2.d(repositoryModule.provideAdsCategoryRepository(networkFetcher));
    }
}
