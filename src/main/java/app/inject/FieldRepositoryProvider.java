package app.inject;

import api.service.ConfigApi;
import app.net.mapper.UsersRemoteDataSource;

public abstract class FieldRepositoryProvider implements dagger.internal.Factory {
    /**
     * Passes resultMapper to provideUsersRepository and casts the result to ConfigApi.
     */
    public static ConfigApi provideFieldRepository(RepositoryModule repositoryModule, UsersRemoteDataSource resultMapper) {
        return (ConfigApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideUsersRepository(resultMapper));
    }
}
