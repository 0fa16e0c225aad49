package app.inject;

import api.service.ContentBoxesRepository;
import usecases.ContentBoxesUseCase;

public abstract class ContentBoxesUseCaseProvider implements dagger.internal.Factory {
    /**
     * contentBoxesRepository goes to provideContentBoxesUseCase, and the result is cast to ContentBoxesUseCase.
     */
    public static ContentBoxesUseCase provideContentBoxesUseCase(ContentBoxesRepository contentBoxesRepository) {
        return (ContentBoxesUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideContentBoxesUseCase(contentBoxesRepository));
    }
}
