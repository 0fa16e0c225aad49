package app.inject;

import api.service.FilterApi;
import app.api.UserReportsRemoteDataSource;

public abstract class ContactRepositoryProvider implements dagger.internal.Factory {
    /**
     * Builds from apiClient via provideUserReportsRepository and casts the result to FilterApi.
     */
    public static FilterApi provideContactRepository(RepositoryModule repositoryModule, UserReportsRemoteDataSource apiClient) {
        return (FilterApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideUserReportsRepository(apiClient));
    }
}
