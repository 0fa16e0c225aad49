/*
 * Supplies the RequestAdFieldFormsUseCase, the top of a chain that runs from the ApiService and
 * FormMapper through data source and repository.
 */
package app.inject;

import api.service.RequestAdFieldFormsRepository;
import usecases.RequestAdFieldFormsUseCase;

public abstract class RequestAdFieldFormsUseCaseProvider implements dagger.internal.Factory {
    /**
     * requestAdFieldFormsRepository goes to provideRequestAdFieldFormsUseCase, and the result is cast to
     * RequestAdFieldFormsUseCase.
     */
    public static RequestAdFieldFormsUseCase provideRequestAdFieldFormsUseCase(RequestAdFieldFormsRepository requestAdFieldFormsRepository) {
        // Null from the UseCaseModule singleton throws NullPointerException.
        return (RequestAdFieldFormsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRequestAdFieldFormsUseCase(requestAdFieldFormsRepository));
    }
}
