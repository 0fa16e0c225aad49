package app.inject;

import api.service.ReportApi;
import usecases.BelvaRenUseCase;

public abstract class SearchMapperProvider implements dagger.internal.Factory {
    /**
     * reportApi goes to provideBelvaRenUseCase, and the result is cast to BelvaRenUseCase.
     */
    public static BelvaRenUseCase provideSearchMapper(ReportApi reportApi) {
        return (BelvaRenUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBelvaRenUseCase(reportApi));
    }
}
