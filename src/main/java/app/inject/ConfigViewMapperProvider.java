package app.inject;

import api.service.AdsRepository;
import usecases.AdsDeleteUseCase;

public abstract class ConfigViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideAdsUseCase and is cast to AdsDeleteUseCase.
     */
    public static AdsDeleteUseCase provideConfigViewMapper(AdsRepository adsRepository) {
        return (AdsDeleteUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdsUseCase(adsRepository));
    }
}
