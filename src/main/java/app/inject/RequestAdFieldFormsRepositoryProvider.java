/*
 * Supplies the RequestAdFieldFormsRepository, linking
 * RequestAdFieldFormsRemoteDataSourceProvider's data source to the use case that
 * RequestAdFieldFormsUseCaseProvider builds.
 */
package app.inject;

import adfieldforms.RequestAdFieldFormsRemoteDataSource;
import api.service.RequestAdFieldFormsRepository;

public abstract class RequestAdFieldFormsRepositoryProvider implements dagger.internal.Factory {
    /**
     * requestAdFieldFormsRemoteDataSource goes to provideRequestAdFieldFormsRepository.
     */
    public static RequestAdFieldFormsRepository provideRequestAdFieldFormsRepository(RepositoryModule repositoryModule, RequestAdFieldFormsRemoteDataSource requestAdFieldFormsRemoteDataSource) {
        // The RepositoryModule is the caller's instance; if it returns null, NullPointerException
        // is thrown before the cast.
        return (RequestAdFieldFormsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideRequestAdFieldFormsRepository(requestAdFieldFormsRemoteDataSource));
    }
}
