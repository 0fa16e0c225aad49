package app.inject;

import api.service.ReportApi;
import usecases.BelvaRenUseCase;

public abstract class SearchMapperProvider implements dq.e_2 {
    /**
     * reportApi goes to provideBelvaRenUseCase, and the result is cast to BelvaRenUseCase.
     */
    public static BelvaRenUseCase provideSearchMapper(ReportApi reportApi) {
        return (BelvaRenUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideBelvaRenUseCase(reportApi));
    }
}
