package app.inject;

import api.service.FilterApi;
import usecases.UserReportsUseCase;

public abstract class FormViewMapperProvider implements dagger.internal.Factory {
    /**
     * filterApi goes to provideUserReportsUseCase, and the result is cast to UserReportsUseCase.
     */
    public static UserReportsUseCase provideFormViewMapper(FilterApi filterApi) {
        return (UserReportsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUserReportsUseCase(filterApi));
    }
}
