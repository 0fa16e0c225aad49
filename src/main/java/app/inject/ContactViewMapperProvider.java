package app.inject;

import api.service.UserApi;
import usecases.AdsCategoryUseCase;

public abstract class ContactViewMapperProvider implements dq.e_2 {
    /**
     * userApi goes to provideAdsCategoryUseCase, and the result is cast to AdsCategoryUseCase.
     */
    public static AdsCategoryUseCase provideContactViewMapper(UserApi userApi) {
        return (AdsCategoryUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideAdsCategoryUseCase(userApi));
    }
}
