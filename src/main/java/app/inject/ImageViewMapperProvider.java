package app.inject;

import api.service.RequestAdFieldFormsRepository;
import usecases.RequestAdFieldFormsUseCase;

public abstract class ImageViewMapperProvider implements dagger.internal.Factory {
    /**
     * requestAdFieldFormsRepository goes to provideRequestAdFieldFormsUseCase, and the result is cast to
     * RequestAdFieldFormsUseCase.
     */
    public static RequestAdFieldFormsUseCase provideImageViewMapper(RequestAdFieldFormsRepository requestAdFieldFormsRepository) {
        return (RequestAdFieldFormsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRequestAdFieldFormsUseCase(requestAdFieldFormsRepository));
    }
}
