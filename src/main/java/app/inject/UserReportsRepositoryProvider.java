/*
 * Supplies the UserReportsRepository over the user-reports remote data source; two use cases build
 * on it, one from UserReportsUseCaseProvider and one from UserReportsSubmitUseCaseProvider.
 */
package app.inject;

import api.service.UserReportsRepository;
import app.api.UserReportsRemoteDataSource;

public abstract class UserReportsRepositoryProvider implements dagger.internal.Factory {
    /**
     * Builds from userReportsRemoteDataSource via provideUserReportsRepository and casts the result to UserReportsRepository.
     */
    public static UserReportsRepository provideUserReportsRepository(RepositoryModule repositoryModule, UserReportsRemoteDataSource userReportsRemoteDataSource) {
        // A null from the caller's RepositoryModule throws NullPointerException.
        return (UserReportsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideUserReportsRepository(userReportsRemoteDataSource));
    }
}
