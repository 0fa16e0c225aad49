package app.inject;

import api.service.ConfigApi;
import usecases.UsersUseCase;

public abstract class AdsViewMapperProvider implements dq.e_2 {
    /**
     * configApi goes to provideUsersUseCase, and the result is cast to UsersUseCase.
     */
    public static UsersUseCase provideAdsViewMapper(ConfigApi configApi) {
        return (UsersUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideUsersUseCase(configApi));
    }
}
