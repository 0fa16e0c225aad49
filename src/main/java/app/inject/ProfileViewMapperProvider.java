package app.inject;

import api.service.AdsRepository;
import usecases.UnHideAdUseCase;

public abstract class ProfileViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideUnHideAdUseCase and is cast to UnHideAdUseCase.
     */
    public static UnHideAdUseCase provideProfileViewMapper(AdsRepository adsRepository) {
        return (UnHideAdUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUnHideAdUseCase(adsRepository));
    }
}
