package app.inject;

import api.service.FilterApi;
import usecases.UserReportsSubmitUseCase;

public abstract class MessageViewMapperProvider implements dq.e_2 {
    /**
     * filterApi goes to provideSubmitUserReportUseCase, and the result is cast to
     * UserReportsSubmitUseCase.
     */
    public static UserReportsSubmitUseCase provideMessageViewMapper(FilterApi filterApi) {
        return (UserReportsSubmitUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideSubmitUserReportUseCase(filterApi));
    }
}
