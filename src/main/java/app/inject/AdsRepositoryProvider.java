package app.inject;

import app.ads.source.AdSource;
import api.service.AdsRepository;

public abstract class AdsRepositoryProvider implements dagger.internal.Factory {
    /**
     * adSource goes to provideAdsRepository on the passed module, and the result is cast to
     * AdsRepository.
     */
    public static AdsRepository provideAdsRepository(RepositoryModule repositoryModule, AdSource adSource) {
        return (AdsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideAdsRepository(adSource));
    }
}
