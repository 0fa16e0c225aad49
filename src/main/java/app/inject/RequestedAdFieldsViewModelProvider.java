/*
 * Assembles the requested-ad-fields view model, exposed only as FilterContract, from the clear,
 * get and set use cases plus a coroutine scope, through the RequestedAdFieldsModule singleton.
 */
package app.inject;

import app.contracts.FilterContract;
import usecases.GetRequestedAdFieldsUseCase;
import usecases.ClearRequestedAdFieldsUseCase;
import usecases.SetRequestedAdFieldsUseCase;
import kotlinx.coroutines.CoroutineScope;

public abstract class RequestedAdFieldsViewModelProvider implements dagger.internal.Factory {
    /**
     * Despite its name, scheduler is a CoroutineScope; it is passed straight through as the last
     * argument.
     */
    public static FilterContract provideRequestedAdFieldsViewModel(ClearRequestedAdFieldsUseCase clearRequestedAdFieldsUseCase, GetRequestedAdFieldsUseCase getRequestedAdFieldsUseCase, SetRequestedAdFieldsUseCase setRequestedAdFieldsUseCase, CoroutineScope scheduler) {
        return (FilterContract) dagger.internal.Preconditions.checkNotNullFromProvides(RequestedAdFieldsModule.INSTANCE.provideRequestedAdFieldsViewModel(clearRequestedAdFieldsUseCase, getRequestedAdFieldsUseCase, setRequestedAdFieldsUseCase, scheduler));
    }
}
