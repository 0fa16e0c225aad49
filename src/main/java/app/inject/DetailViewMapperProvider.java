package app.inject;

import api.service.CategoryApi;
import usecases.RelatedAdsUseCase;

public abstract class DetailViewMapperProvider implements dagger.internal.Factory {
    /**
     * categoryApi goes to provideRelatedAdsUseCase, and the result is cast to RelatedAdsUseCase.
     */
    public static RelatedAdsUseCase provideDetailViewMapper(CategoryApi categoryApi) {
        return (RelatedAdsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRelatedAdsUseCase(categoryApi));
    }
}
