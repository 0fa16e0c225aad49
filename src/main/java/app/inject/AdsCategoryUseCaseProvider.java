package app.inject;

import api.service.AdsCategoryRepository;
import usecases.AdsCategoryUseCase;

public abstract class AdsCategoryUseCaseProvider implements dagger.internal.Factory {
    /**
     * adsCategoryRepository goes to provideAdsCategoryUseCase, and the result is cast to AdsCategoryUseCase.
     */
    public static AdsCategoryUseCase provideAdsCategoryUseCase(AdsCategoryRepository adsCategoryRepository) {
        return (AdsCategoryUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdsCategoryUseCase(adsCategoryRepository));
    }
}
