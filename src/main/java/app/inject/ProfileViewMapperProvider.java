package app.inject;

import api.service.AdsRepository;
import usecases.AdsFetchUseCase;

public abstract class ProfileViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideAdsFeedUseCase and is cast to AdsFetchUseCase.
     */
    public static AdsFetchUseCase provideProfileViewMapper(AdsRepository adsRepository) {
        return (AdsFetchUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdsFeedUseCase(adsRepository));
    }
}
