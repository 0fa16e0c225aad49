package app.inject;

import api.service.AccountApi;
import usecases.TalnoLinClearUseCase;

public abstract class SearchViewMapperProvider implements dq.e_2 {
    /**
     * The value comes from provideGetTalnoLinUseCase and is cast to
     * TalnoLinClearUseCase.
     */
    public static TalnoLinClearUseCase provideSearchViewMapper(AccountApi accountApi) {
        return (TalnoLinClearUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideGetTalnoLinUseCase(accountApi));
    }
}
