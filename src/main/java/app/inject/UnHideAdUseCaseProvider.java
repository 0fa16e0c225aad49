package app.inject;

import api.service.AdsRepository;
import usecases.UnHideAdUseCase;

public abstract class UnHideAdUseCaseProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideUnHideAdUseCase and is cast to UnHideAdUseCase.
     */
    public static UnHideAdUseCase provideUnHideAdUseCase(AdsRepository adsRepository) {
        return (UnHideAdUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUnHideAdUseCase(adsRepository));
    }
}
