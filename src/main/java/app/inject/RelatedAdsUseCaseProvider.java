package app.inject;

import api.service.RelatedAdsRepository;
import usecases.RelatedAdsUseCase;

public abstract class RelatedAdsUseCaseProvider implements dagger.internal.Factory {
    /**
     * relatedAdsRepository goes to provideRelatedAdsUseCase, and the result is cast to RelatedAdsUseCase.
     */
    public static RelatedAdsUseCase provideRelatedAdsUseCase(RelatedAdsRepository relatedAdsRepository) {
        return (RelatedAdsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRelatedAdsUseCase(relatedAdsRepository));
    }
}
