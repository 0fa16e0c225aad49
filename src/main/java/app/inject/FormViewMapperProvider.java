package app.inject;

import api.service.FilterApi;
import usecases.UserReportsUseCase;

public abstract class FormViewMapperProvider implements dq.e_2 {
    /**
     * filterApi goes to provideUserReportsUseCase, and the result is cast to UserReportsUseCase.
     */
    public static UserReportsUseCase provideFormViewMapper(FilterApi filterApi) {
        return (UserReportsUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideUserReportsUseCase(filterApi));
    }
}
