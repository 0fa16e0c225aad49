package app.inject;

import app.callback2.ContactMessagesRemoteDataSource;
import api.service.ListingIdsApi;

public abstract class UserRepositoryProvider implements dagger.internal.Factory {
    /**
     * resultCallback2 goes to provideContactMessagesRepository, and the result is cast to
     * ListingIdsApi.
     */
    public static ListingIdsApi provideUserRepository(RepositoryModule repositoryModule, ContactMessagesRemoteDataSource resultCallback2) {
        return (ListingIdsApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideContactMessagesRepository(resultCallback2));
    }
}
