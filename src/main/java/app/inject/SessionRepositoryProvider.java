package app.inject;

import api.service.SessionRepository;
import session.SessionLocalDataSource;
import session.SessionRemoteDataSource;

public abstract class SessionRepositoryProvider implements dagger.internal.Factory {
    /**
     * Both data sources go straight to provideSessionRepository, and the result is cast to
     * SessionRepository.
     */
    public static SessionRepository provideSessionRepository(RepositoryModule repositoryModule, SessionRemoteDataSource sessionRemoteDataSource, SessionLocalDataSource sessionLocalDataSource) {
        return (SessionRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideSessionRepository(sessionRemoteDataSource, sessionLocalDataSource));
    }
}
