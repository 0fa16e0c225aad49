/*
 * Supplies the BlockedUsersRepository, the middle layer between
 * BlockedUsersRemoteDataSourceProvider's data source and BlockedUsersUseCaseProvider's use case.
 */
package app.inject;

import app.net.parser.BlockedUsersRemoteDataSource;
import api.service.BlockedUsersRepository;

public abstract class BlockedUsersRepositoryProvider implements dagger.internal.Factory {
    /**
     * blockedUsersRemoteDataSource goes to provideBlockedUsersRepository, and the result is cast to BlockedUsersRepository.
     */
    public static BlockedUsersRepository provideBlockedUsersRepository(RepositoryModule repositoryModule, BlockedUsersRemoteDataSource blockedUsersRemoteDataSource) {
        // The module is the caller's RepositoryModule instance; a null result throws
        // NullPointerException.
        return (BlockedUsersRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideBlockedUsersRepository(blockedUsersRemoteDataSource));
    }
}
