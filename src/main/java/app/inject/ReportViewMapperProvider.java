package app.inject;

import api.service.AccountApi;
import usecases.TalnoLinSaveUseCase;

public abstract class ReportViewMapperProvider implements dq.e_2 {
    /**
     * The value comes from provideTalnoLinCheckUseCase and is cast to
     * TalnoLinSaveUseCase.
     */
    public static TalnoLinSaveUseCase provideReportViewMapper(AccountApi accountApi) {
        return (TalnoLinSaveUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideTalnoLinCheckUseCase(accountApi));
    }
}
