/*
 * Builds a GetRequestedAdFieldsUseCase over the given RequestedAdFieldsRepository through the
 * UseCaseModule singleton; the clear, set and request use-case providers follow the same shape.
 */
package app.inject;

import api.service.RequestedAdFieldsRepository;
import usecases.GetRequestedAdFieldsUseCase;

public abstract class GetRequestedAdFieldsUseCaseProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideGetRequestedAdFieldsUseCase and is cast to
     * GetRequestedAdFieldsUseCase.
     */
    public static GetRequestedAdFieldsUseCase provideGetRequestedAdFieldsUseCase(RequestedAdFieldsRepository requestedAdFieldsRepository) {
        // Null results fail fast with a NullPointerException.
        return (GetRequestedAdFieldsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetRequestedAdFieldsUseCase(requestedAdFieldsRepository));
    }
}
