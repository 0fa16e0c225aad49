package app.inject;

import api.service.AccountApi;
import usecases.GetRequestedAdFieldsUseCase;

public abstract class SearchViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideGetRequestedAdFieldsUseCase and is cast to
     * GetRequestedAdFieldsUseCase.
     */
    public static GetRequestedAdFieldsUseCase provideSearchViewMapper(AccountApi accountApi) {
        return (GetRequestedAdFieldsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetRequestedAdFieldsUseCase(accountApi));
    }
}
