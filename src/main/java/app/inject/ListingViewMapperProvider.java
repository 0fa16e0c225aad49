package app.inject;

import api.service.AccountApi;
import usecases.TalnoLinUseCase;

public abstract class ListingViewMapperProvider implements dq.e_2 {
    /**
     * The value comes from provideClearTalnoLinUseCase and is cast to
     * TalnoLinUseCase.
     */
    public static TalnoLinUseCase provideListingViewMapper(AccountApi accountApi) {
        return (TalnoLinUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideClearTalnoLinUseCase(accountApi));
    }
}
