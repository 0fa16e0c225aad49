package app.inject;

import api.service.RequestedAdFieldsRepository;
import usecases.GetRequestedAdFieldsUseCase;

public abstract class SearchViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideGetRequestedAdFieldsUseCase and is cast to
     * GetRequestedAdFieldsUseCase.
     */
    public static GetRequestedAdFieldsUseCase provideSearchViewMapper(RequestedAdFieldsRepository requestedAdFieldsRepository) {
        return (GetRequestedAdFieldsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetRequestedAdFieldsUseCase(requestedAdFieldsRepository));
    }
}
