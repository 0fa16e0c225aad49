package app.inject;

import api.service.AccountApi;
import usecases.TalnoLinUseCase;

public abstract class ListingViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideClearTalnoLinUseCase and is cast to
     * TalnoLinUseCase.
     */
    public static TalnoLinUseCase provideListingViewMapper(AccountApi accountApi) {
        return (TalnoLinUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideClearTalnoLinUseCase(accountApi));
    }
}
