package app.inject;

import api.service.AccountApi;
import requestedfields.RequestedAdFieldsRemoteDataSource;
import requestedfields.RequestedAdFieldsLocalDataSource;

public abstract class ProfileRepositoryProvider implements dagger.internal.Factory {
    /**
     * The remote and the local source go, in this order, to
     * provideRequestedAdFieldsRepository; the result is cast to AccountApi.
     */
    public static AccountApi provideProfileRepository(RepositoryModule repositoryModule, RequestedAdFieldsRemoteDataSource requestedAdFieldsRemoteDataSource, RequestedAdFieldsLocalDataSource requestedAdFieldsLocalDataSource) {
        return (AccountApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideRequestedAdFieldsRepository(requestedAdFieldsRemoteDataSource, requestedAdFieldsLocalDataSource));
    }
}
