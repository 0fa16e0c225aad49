package app.inject;

import api.service.RequestedAdFieldsRepository;
import requestedfields.RequestedAdFieldsRemoteDataSource;
import requestedfields.RequestedAdFieldsLocalDataSource;

public abstract class RequestedAdFieldsRepositoryProvider implements dagger.internal.Factory {
    /**
     * The remote and the local source go, in this order, to
     * provideRequestedAdFieldsRepository; the result is cast to RequestedAdFieldsRepository.
     */
    public static RequestedAdFieldsRepository provideRequestedAdFieldsRepository(RepositoryModule repositoryModule, RequestedAdFieldsRemoteDataSource requestedAdFieldsRemoteDataSource, RequestedAdFieldsLocalDataSource requestedAdFieldsLocalDataSource) {
        return (RequestedAdFieldsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideRequestedAdFieldsRepository(requestedAdFieldsRemoteDataSource, requestedAdFieldsLocalDataSource));
    }
}
