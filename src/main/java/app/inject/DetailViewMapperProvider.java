package app.inject;

import api.service.CategoryApi;
import usecases.RelatedAdsUseCase;

public abstract class DetailViewMapperProvider implements dq.e_2 {
    /**
     * categoryApi goes to provideRelatedAdsUseCase, and the result is cast to RelatedAdsUseCase.
     */
    public static RelatedAdsUseCase provideDetailViewMapper(CategoryApi categoryApi) {
        return (RelatedAdsUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideRelatedAdsUseCase(categoryApi));
    }
}
