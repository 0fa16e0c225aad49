package app.inject;

import api.service.ConfigApi;
import app.net.mapper.ResultMapper;

public abstract class FieldRepositoryProvider implements dq.e_2 {
    /**
     * Passes resultMapper to provideUsersRepository and casts the result to ConfigApi.
     */
    public static ConfigApi provideFieldRepository(RepositoryModule repositoryModule, ResultMapper resultMapper) {
        return (ConfigApi) dq.j_2.d(repositoryModule.provideUsersRepository(resultMapper));
    }
}
