/*
 * Builds a ClearRequestedAdFieldsUseCase over the given RequestedAdFieldsRepository through the
 * UseCaseModule singleton, so callers pass no module instance.
 */
package app.inject;

import api.service.RequestedAdFieldsRepository;
import usecases.ClearRequestedAdFieldsUseCase;

public abstract class ClearRequestedAdFieldsUseCaseProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideClearRequestedAdFieldsUseCase and is cast to
     * ClearRequestedAdFieldsUseCase.
     */
    public static ClearRequestedAdFieldsUseCase provideClearRequestedAdFieldsUseCase(RequestedAdFieldsRepository requestedAdFieldsRepository) {
        // A null result fails here with a NullPointerException.
        return (ClearRequestedAdFieldsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideClearRequestedAdFieldsUseCase(requestedAdFieldsRepository));
    }
}
