/*
 * Supplies the ContactMessagesRepository, which sits between the data source from
 * ContactMessagesRemoteDataSourceProvider and the use case built by
 * ContactMessagesUseCaseProvider.
 */
package app.inject;

import app.callback2.ContactMessagesRemoteDataSource;
import api.service.ContactMessagesRepository;

public abstract class ContactMessagesRepositoryProvider implements dagger.internal.Factory {
    /**
     * contactMessagesRemoteDataSource goes to provideContactMessagesRepository, and the result is cast to
     * ContactMessagesRepository.
     */
    public static ContactMessagesRepository provideContactMessagesRepository(RepositoryModule repositoryModule, ContactMessagesRemoteDataSource contactMessagesRemoteDataSource) {
        // The RepositoryModule is an instance passed in, not a singleton; null from it throws
        // NullPointerException.
        return (ContactMessagesRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideContactMessagesRepository(contactMessagesRemoteDataSource));
    }
}
