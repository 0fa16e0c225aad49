package app.inject;

import contactmessages.ResultCallback2;
import api.service.ListingIdsApi;

public abstract class UserRepositoryProvider implements dq.e_2 {
    /**
     * resultCallback2 goes to provideContactMessagesRepository, and the result is cast to
     * ListingIdsApi.
     */
    public static ListingIdsApi provideUserRepository(RepositoryModule repositoryModule, ResultCallback2 resultCallback2) {
        return (ListingIdsApi) dq.j_2.d(repositoryModule.provideContactMessagesRepository(resultCallback2));
    }
}
