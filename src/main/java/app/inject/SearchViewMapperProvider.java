package app.inject;

import api.service.AccountApi;
import usecases.TalnoLinClearUseCase;

public abstract class SearchViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideGetTalnoLinUseCase and is cast to
     * TalnoLinClearUseCase.
     */
    public static TalnoLinClearUseCase provideSearchViewMapper(AccountApi accountApi) {
        return (TalnoLinClearUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetTalnoLinUseCase(accountApi));
    }
}
