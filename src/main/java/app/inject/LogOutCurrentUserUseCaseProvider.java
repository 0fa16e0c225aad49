/*
 * Supplies the LogOutCurrentUserUseCase over a SessionRepository, the type
 * SessionRepositoryProvider builds from the remote and local session data sources.
 */
package app.inject;

import api.service.SessionRepository;
import usecases.LogOutCurrentUserUseCase;

public abstract class LogOutCurrentUserUseCaseProvider implements dagger.internal.Factory {
    /**
     * sessionRepository goes to provideLogOutCurrentUserUseCase, and the result is cast to LogOutCurrentUserUseCase.
     */
    public static LogOutCurrentUserUseCase provideLogOutCurrentUserUseCase(SessionRepository sessionRepository) {
        // Null from the UseCaseModule singleton throws NullPointerException.
        return (LogOutCurrentUserUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLogOutCurrentUserUseCase(sessionRepository));
    }
}
