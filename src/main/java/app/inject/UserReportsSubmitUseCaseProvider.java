/*
 * Supplies the UserReportsSubmitUseCase on the same UserReportsRepository type that
 * UserReportsUseCaseProvider uses.
 */
package app.inject;

import api.service.UserReportsRepository;
import usecases.UserReportsSubmitUseCase;

public abstract class UserReportsSubmitUseCaseProvider implements dagger.internal.Factory {
    /**
     * userReportsRepository goes to provideSubmitUserReportUseCase, and the result is cast to
     * UserReportsSubmitUseCase.
     */
    public static UserReportsSubmitUseCase provideUserReportsSubmitUseCase(UserReportsRepository userReportsRepository) {
        // The module method is named provideSubmitUserReportUseCase, not after this type; a null
        // result throws NullPointerException.
        return (UserReportsSubmitUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSubmitUserReportUseCase(userReportsRepository));
    }
}
