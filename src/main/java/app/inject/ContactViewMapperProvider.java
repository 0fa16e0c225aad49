package app.inject;

import api.service.AdsCategoryRepository;
import usecases.AdsCategoryUseCase;

public abstract class ContactViewMapperProvider implements dagger.internal.Factory {
    /**
     * adsCategoryRepository goes to provideAdsCategoryUseCase, and the result is cast to AdsCategoryUseCase.
     */
    public static AdsCategoryUseCase provideContactViewMapper(AdsCategoryRepository adsCategoryRepository) {
        return (AdsCategoryUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdsCategoryUseCase(adsCategoryRepository));
    }
}
