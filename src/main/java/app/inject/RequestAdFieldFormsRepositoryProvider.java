package app.inject;

import adfieldforms.RequestAdFieldFormsRemoteDataSource;
import api.service.RequestAdFieldFormsRepository;

public abstract class RequestAdFieldFormsRepositoryProvider implements dagger.internal.Factory {
    /**
     * The parameter named resultCallback2 is a RequestAdFieldFormsRemoteDataSource; it goes to
     * provideRequestAdFieldFormsRepository.
     */
    public static RequestAdFieldFormsRepository provideRequestAdFieldFormsRepository(RepositoryModule repositoryModule, RequestAdFieldFormsRemoteDataSource resultCallback2) {
        return (RequestAdFieldFormsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideRequestAdFieldFormsRepository(resultCallback2));
    }
}
