package app.inject;

import api.service.UsersRepository;
import app.net.mapper.UsersRemoteDataSource;

public abstract class FieldRepositoryProvider implements dagger.internal.Factory {
    /**
     * Passes resultMapper to provideUsersRepository and casts the result to UsersRepository.
     */
    public static UsersRepository provideFieldRepository(RepositoryModule repositoryModule, UsersRemoteDataSource resultMapper) {
        return (UsersRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideUsersRepository(resultMapper));
    }
}
