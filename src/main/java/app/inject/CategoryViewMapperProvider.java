package app.inject;

import api.service.MessageApi;
import usecases.AdUnitIdsUseCase;

public abstract class CategoryViewMapperProvider implements dagger.internal.Factory {
    /**
     * messageApi goes to provideAdUnitIdsUseCase, and the result is cast to AdUnitIdsUseCase.
     */
    public static AdUnitIdsUseCase provideCategoryViewMapper(MessageApi messageApi) {
        return (AdUnitIdsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdUnitIdsUseCase(messageApi));
    }
}
