/*
 * Supplies the UsersRepository, which DeleteCurrentUserUseCaseProvider turns into the
 * delete-current-user use case.
 */
package app.inject;

import api.service.UsersRepository;
import app.net.mapper.UsersRemoteDataSource;

public abstract class UsersRepositoryProvider implements dagger.internal.Factory {
    /**
     * Passes usersRemoteDataSource to provideUsersRepository and casts the result to UsersRepository.
     */
    public static UsersRepository provideUsersRepository(RepositoryModule repositoryModule, UsersRemoteDataSource usersRemoteDataSource) {
        // Null from the caller's RepositoryModule throws NullPointerException.
        return (UsersRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideUsersRepository(usersRemoteDataSource));
    }
}
