package app.inject;

import api.service.AccountApi;
import usecases.ClearRequestedAdFieldsUseCase;

public abstract class ListingViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideClearRequestedAdFieldsUseCase and is cast to
     * ClearRequestedAdFieldsUseCase.
     */
    public static ClearRequestedAdFieldsUseCase provideListingViewMapper(AccountApi accountApi) {
        return (ClearRequestedAdFieldsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideClearRequestedAdFieldsUseCase(accountApi));
    }
}
