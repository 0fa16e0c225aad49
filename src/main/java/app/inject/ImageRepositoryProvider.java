package app.inject;

import app.net.parser.ResponseParser;
import api.service.SearchApi;

public abstract class ImageRepositoryProvider implements dagger.internal.Factory {
    /**
     * responseParser goes to provideBlockedUsersRepository, and the result is cast to SearchApi.
     */
    public static SearchApi provideImageRepository(RepositoryModule repositoryModule, ResponseParser responseParser) {
        return (SearchApi) dagger.internal.Preconditions.d(repositoryModule.provideBlockedUsersRepository(responseParser));
    }
}
