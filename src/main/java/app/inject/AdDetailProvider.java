package app.inject;

import api.service.PushApi;
import session.SessionLocalDataSource;
import session.SessionRemoteDataSource;

public abstract class AdDetailProvider implements dq.e_2 {
    /**
     * Both data sources go straight to provideSessionRepository, and the result is cast to
     * PushApi.
     */
    public static PushApi provideAdDetail(RepositoryModule repositoryModule, SessionRemoteDataSource sessionRemoteDataSource, SessionLocalDataSource sessionLocalDataSource) {
        return (PushApi) dq.j_2.d(repositoryModule.provideSessionRepository(sessionRemoteDataSource, sessionLocalDataSource));
    }
}
