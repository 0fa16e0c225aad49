package app.inject;

import api.service.PushApi;
import usecases.SessionUseCase;

public abstract class AdsMapperProvider implements dagger.internal.Factory {
    /**
     * pushApi goes to provideSessionUseCase, and the result is cast to SessionUseCase.
     */
    public static SessionUseCase provideAdsMapper(PushApi pushApi) {
        return (SessionUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSessionUseCase(pushApi));
    }
}
