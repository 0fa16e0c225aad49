package app.inject;

import api.service.UserReportsRepository;
import app.api.UserReportsRemoteDataSource;

public abstract class UserReportsRepositoryProvider implements dagger.internal.Factory {
    /**
     * Builds from apiClient via provideUserReportsRepository and casts the result to UserReportsRepository.
     */
    public static UserReportsRepository provideUserReportsRepository(RepositoryModule repositoryModule, UserReportsRemoteDataSource apiClient) {
        return (UserReportsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideUserReportsRepository(apiClient));
    }
}
