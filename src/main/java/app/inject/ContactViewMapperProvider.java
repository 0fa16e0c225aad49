package app.inject;

import api.service.UserApi;
import usecases.AdsCategoryUseCase;

public abstract class ContactViewMapperProvider implements dagger.internal.Factory {
    /**
     * userApi goes to provideAdsCategoryUseCase, and the result is cast to AdsCategoryUseCase.
     */
    public static AdsCategoryUseCase provideContactViewMapper(UserApi userApi) {
        return (AdsCategoryUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdsCategoryUseCase(userApi));
    }
}
