package app.inject;

import api.service.ImageApi;
import usecases.RequestAdFieldFormsUseCase;

public abstract class ImageViewMapperProvider implements dq.e_2 {
    /**
     * imageApi goes to provideRequestAdFieldFormsUseCase, and the result is cast to
     * RequestAdFieldFormsUseCase.
     */
    public static RequestAdFieldFormsUseCase provideImageViewMapper(ImageApi imageApi) {
        return (RequestAdFieldFormsUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideRequestAdFieldFormsUseCase(imageApi));
    }
}
