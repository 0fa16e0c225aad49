package app.inject;

import api.service.RequestedAdFieldsRepository;
import usecases.SetRequestedAdFieldsUseCase;

public abstract class SearchResultMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideSetRequestedAdFieldsUseCase and is cast to
     * SetRequestedAdFieldsUseCase.
     */
    public static SetRequestedAdFieldsUseCase provideSearchResultMapper(RequestedAdFieldsRepository requestedAdFieldsRepository) {
        return (SetRequestedAdFieldsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSetRequestedAdFieldsUseCase(requestedAdFieldsRepository));
    }
}
