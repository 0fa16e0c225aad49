package app.inject;

import adfieldforms.RequestAdFieldFormsRemoteDataSource;
import api.service.ImageApi;

public abstract class SearchRepositoryProvider implements dagger.internal.Factory {
    /**
     * The parameter named resultCallback2 is a RequestAdFieldFormsRemoteDataSource; it goes to
     * provideRequestAdFieldFormsRepository.
     */
    public static ImageApi provideSearchRepository(RepositoryModule repositoryModule, RequestAdFieldFormsRemoteDataSource resultCallback2) {
        return (ImageApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideRequestAdFieldFormsRepository(resultCallback2));
    }
}
