/*
 * Builds a SetRequestedAdFieldsUseCase over the given RequestedAdFieldsRepository through the
 * UseCaseModule singleton; the view-model provider consumes it alongside the get and clear use
 * cases.
 */
package app.inject;

import api.service.RequestedAdFieldsRepository;
import usecases.SetRequestedAdFieldsUseCase;

public abstract class SetRequestedAdFieldsUseCaseProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideSetRequestedAdFieldsUseCase and is cast to
     * SetRequestedAdFieldsUseCase.
     */
    public static SetRequestedAdFieldsUseCase provideSetRequestedAdFieldsUseCase(RequestedAdFieldsRepository requestedAdFieldsRepository) {
        // A null use case from the module throws a NullPointerException.
        return (SetRequestedAdFieldsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSetRequestedAdFieldsUseCase(requestedAdFieldsRepository));
    }
}
