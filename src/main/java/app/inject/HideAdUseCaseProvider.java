package app.inject;

import api.service.AdsRepository;
import usecases.HideAdUseCase;

public abstract class HideAdUseCaseProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideHideAdUseCase and is cast to HideAdUseCase.
     */
    public static HideAdUseCase provideHideAdUseCase(AdsRepository adsRepository) {
        return (HideAdUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideHideAdUseCase(adsRepository));
    }
}
