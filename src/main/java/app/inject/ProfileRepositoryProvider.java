package app.inject;

import api.service.AccountApi;
import requestedfields.TalnoLinRemoteDataSource;
import requestedfields.TalnoLinRepository;

public abstract class ProfileRepositoryProvider implements dagger.internal.Factory {
    /**
     * The remote source and the TalnoLinRepository go, in this order, to
     * provideTalnoLinRepository; the result is cast to AccountApi.
     */
    public static AccountApi provideProfileRepository(RepositoryModule repositoryModule, TalnoLinRemoteDataSource talnoLinRemoteDataSource, TalnoLinRepository talnoLinRepository) {
        return (AccountApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideTalnoLinRepository(talnoLinRemoteDataSource, talnoLinRepository));
    }
}
