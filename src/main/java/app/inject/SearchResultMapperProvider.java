package app.inject;

import api.service.AccountApi;
import usecases.TalnoLinWrapper;

public abstract class SearchResultMapperProvider implements dq.e_2 {
    /**
     * The value comes from provideSetTalnoLinUseCase and is cast to
     * TalnoLinWrapper.
     */
    public static TalnoLinWrapper provideSearchResultMapper(AccountApi accountApi) {
        return (TalnoLinWrapper) dq.j_2.d(UseCaseModule.INSTANCE.provideSetTalnoLinUseCase(accountApi));
    }
}
