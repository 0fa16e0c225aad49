package app.inject;

import api.service.AdUnitIdsRepository;
import usecases.AdUnitIdsUseCase;

public abstract class AdUnitIdsUseCaseProvider implements dagger.internal.Factory {
    /**
     * adUnitIdsRepository goes to provideAdUnitIdsUseCase, and the result is cast to AdUnitIdsUseCase.
     */
    public static AdUnitIdsUseCase provideAdUnitIdsUseCase(AdUnitIdsRepository adUnitIdsRepository) {
        return (AdUnitIdsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdUnitIdsUseCase(adUnitIdsRepository));
    }
}
