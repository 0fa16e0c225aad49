/*
 * Assembles a ContentBoxesRepository from a remote and a local content-boxes source, using the
 * RepositoryModule the caller passes in; ContentBoxesRemoteDataSourceProvider supplies that remote
 * source type.
 */
package app.inject;

import api.listing.ContentBoxesLocalDataSource;
import api.listing.ContentBoxesRemoteDataSource;
import api.service.ContentBoxesRepository;

public abstract class ContentBoxesRepositoryProvider implements dagger.internal.Factory {
    /**
     * contentBoxesRemoteDataSource, then contentBoxesLocalDataSource, go to provideContentBoxesRepository; the result is cast to
     * ContentBoxesRepository.
     */
    public static ContentBoxesRepository provideContentBoxesRepository(RepositoryModule repositoryModule, ContentBoxesRemoteDataSource contentBoxesRemoteDataSource, ContentBoxesLocalDataSource contentBoxesLocalDataSource) {
        // A null repository from the module raises a NullPointerException rather than reaching
        // callers.
        return (ContentBoxesRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideContentBoxesRepository(contentBoxesRemoteDataSource, contentBoxesLocalDataSource));
    }
}
