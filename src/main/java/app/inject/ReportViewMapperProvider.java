package app.inject;

import api.service.AccountApi;
import usecases.TalnoLinSaveUseCase;

public abstract class ReportViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideTalnoLinCheckUseCase and is cast to
     * TalnoLinSaveUseCase.
     */
    public static TalnoLinSaveUseCase provideReportViewMapper(AccountApi accountApi) {
        return (TalnoLinSaveUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideTalnoLinCheckUseCase(accountApi));
    }
}
