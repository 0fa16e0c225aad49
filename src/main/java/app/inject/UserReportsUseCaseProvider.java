package app.inject;

import api.service.UserReportsRepository;
import usecases.UserReportsUseCase;

public abstract class UserReportsUseCaseProvider implements dagger.internal.Factory {
    /**
     * userReportsRepository goes to provideUserReportsUseCase, and the result is cast to UserReportsUseCase.
     */
    public static UserReportsUseCase provideUserReportsUseCase(UserReportsRepository userReportsRepository) {
        return (UserReportsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUserReportsUseCase(userReportsRepository));
    }
}
