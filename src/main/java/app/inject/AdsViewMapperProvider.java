package app.inject;

import api.service.ConfigApi;
import usecases.UsersUseCase;

public abstract class AdsViewMapperProvider implements dagger.internal.Factory {
    /**
     * configApi goes to provideUsersUseCase, and the result is cast to UsersUseCase.
     */
    public static UsersUseCase provideAdsViewMapper(ConfigApi configApi) {
        return (UsersUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUsersUseCase(configApi));
    }
}
