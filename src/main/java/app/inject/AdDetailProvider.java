package app.inject;

import api.service.PushApi;
import session.SessionLocalDataSource;
import session.SessionRemoteDataSource;

public abstract class AdDetailProvider implements dagger.internal.Factory {
    /**
     * Both data sources go straight to provideSessionRepository, and the result is cast to
     * PushApi.
     */
    public static PushApi provideAdDetail(RepositoryModule repositoryModule, SessionRemoteDataSource sessionRemoteDataSource, SessionLocalDataSource sessionLocalDataSource) {
        return (PushApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideSessionRepository(sessionRemoteDataSource, sessionLocalDataSource));
    }
}
