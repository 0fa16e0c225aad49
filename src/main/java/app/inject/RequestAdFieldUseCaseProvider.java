/*
 * Creates a RequestAdFieldUseCase from the RequestedAdFieldsRepository, delegating to the
 * UseCaseModule singleton so no module argument is passed.
 */
package app.inject;

import api.service.RequestedAdFieldsRepository;
import usecases.RequestAdFieldUseCase;

public abstract class RequestAdFieldUseCaseProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideRequestAdFieldUseCase and is cast to
     * RequestAdFieldUseCase.
     */
    public static RequestAdFieldUseCase provideRequestAdFieldUseCase(RequestedAdFieldsRepository requestedAdFieldsRepository) {
        // checkNotNullFromProvides converts a null result into a NullPointerException.
        return (RequestAdFieldUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRequestAdFieldUseCase(requestedAdFieldsRepository));
    }
}
