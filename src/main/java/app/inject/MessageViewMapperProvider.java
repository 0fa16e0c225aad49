package app.inject;

import api.service.FilterApi;
import usecases.UserReportsSubmitUseCase;

public abstract class MessageViewMapperProvider implements dagger.internal.Factory {
    /**
     * filterApi goes to provideSubmitUserReportUseCase, and the result is cast to
     * UserReportsSubmitUseCase.
     */
    public static UserReportsSubmitUseCase provideMessageViewMapper(FilterApi filterApi) {
        return (UserReportsSubmitUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSubmitUserReportUseCase(filterApi));
    }
}
