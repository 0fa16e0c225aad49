package app.inject;

import api.service.ReportApi;
import usecases.ContentBoxesUseCase;

public abstract class SearchMapperProvider implements dagger.internal.Factory {
    /**
     * reportApi goes to provideContentBoxesUseCase, and the result is cast to ContentBoxesUseCase.
     */
    public static ContentBoxesUseCase provideSearchMapper(ReportApi reportApi) {
        return (ContentBoxesUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideContentBoxesUseCase(reportApi));
    }
}
