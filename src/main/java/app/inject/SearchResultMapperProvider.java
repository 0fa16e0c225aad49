package app.inject;

import api.service.AccountApi;
import usecases.TalnoLinWrapper;

public abstract class SearchResultMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideSetTalnoLinUseCase and is cast to
     * TalnoLinWrapper.
     */
    public static TalnoLinWrapper provideSearchResultMapper(AccountApi accountApi) {
        return (TalnoLinWrapper) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSetTalnoLinUseCase(accountApi));
    }
}
