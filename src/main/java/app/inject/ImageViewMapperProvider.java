package app.inject;

import api.service.ImageApi;
import usecases.RequestAdFieldFormsUseCase;

public abstract class ImageViewMapperProvider implements dagger.internal.Factory {
    /**
     * imageApi goes to provideRequestAdFieldFormsUseCase, and the result is cast to
     * RequestAdFieldFormsUseCase.
     */
    public static RequestAdFieldFormsUseCase provideImageViewMapper(ImageApi imageApi) {
        return (RequestAdFieldFormsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRequestAdFieldFormsUseCase(imageApi));
    }
}
