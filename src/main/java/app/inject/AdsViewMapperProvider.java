package app.inject;

import api.service.UsersRepository;
import usecases.UsersUseCase;

public abstract class AdsViewMapperProvider implements dagger.internal.Factory {
    /**
     * usersRepository goes to provideUsersUseCase, and the result is cast to UsersUseCase.
     */
    public static UsersUseCase provideAdsViewMapper(UsersRepository usersRepository) {
        return (UsersUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUsersUseCase(usersRepository));
    }
}
