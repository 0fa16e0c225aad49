package app.inject;

import api.service.MessageApi;
import usecases.AdUnitIdsUseCase;

public abstract class CategoryViewMapperProvider implements dq.e_2 {
    /**
     * messageApi goes to provideAdUnitIdsUseCase, and the result is cast to AdUnitIdsUseCase.
     */
    public static AdUnitIdsUseCase provideCategoryViewMapper(MessageApi messageApi) {
        return (AdUnitIdsUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideAdUnitIdsUseCase(messageApi));
    }
}
