package app.inject;

import api.service.SessionRepository;
import usecases.SessionUseCase;

public abstract class AdsMapperProvider implements dagger.internal.Factory {
    /**
     * sessionRepository goes to provideSessionUseCase, and the result is cast to SessionUseCase.
     */
    public static SessionUseCase provideAdsMapper(SessionRepository sessionRepository) {
        return (SessionUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSessionUseCase(sessionRepository));
    }
}
