package app.inject;

import contactmessages.ResultCallback2;
import api.service.ListingIdsApi;

public abstract class UserRepositoryProvider implements dagger.internal.Factory {
    /**
     * resultCallback2 goes to provideContactMessagesRepository, and the result is cast to
     * ListingIdsApi.
     */
    public static ListingIdsApi provideUserRepository(RepositoryModule repositoryModule, ResultCallback2 resultCallback2) {
        return (ListingIdsApi) dagger.internal.Preconditions.d(repositoryModule.provideContactMessagesRepository(resultCallback2));
    }
}
