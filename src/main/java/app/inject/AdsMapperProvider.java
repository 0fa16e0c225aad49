package app.inject;

import api.service.PushApi;
import usecases.SessionUseCase;

public abstract class AdsMapperProvider implements dq.e_2 {
    /**
     * pushApi goes to provideSessionUseCase, and the result is cast to SessionUseCase.
     */
    public static SessionUseCase provideAdsMapper(PushApi pushApi) {
        return (SessionUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideSessionUseCase(pushApi));
    }
}
