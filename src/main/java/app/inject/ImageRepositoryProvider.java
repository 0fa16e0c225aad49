package app.inject;

import app.net.parser.ResponseParser;
import api.service.SearchApi;

public abstract class ImageRepositoryProvider implements dq.e_2 {
    /**
     * responseParser goes to provideBlockedUsersRepository, and the result is cast to SearchApi.
     */
    public static SearchApi provideImageRepository(RepositoryModule repositoryModule, ResponseParser responseParser) {
        return (SearchApi) dq.j_2.d(repositoryModule.provideBlockedUsersRepository(responseParser));
    }
}
