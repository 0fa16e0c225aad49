package app.inject;

import app.net.parser.BlockedUsersRemoteDataSource;
import api.service.SearchApi;

public abstract class ImageRepositoryProvider implements dagger.internal.Factory {
    /**
     * responseParser goes to provideBlockedUsersRepository, and the result is cast to SearchApi.
     */
    public static SearchApi provideImageRepository(RepositoryModule repositoryModule, BlockedUsersRemoteDataSource responseParser) {
        return (SearchApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideBlockedUsersRepository(responseParser));
    }
}
