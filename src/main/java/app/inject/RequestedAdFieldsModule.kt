/*
 * Builds the FilterContract view model for requested ad fields from clear, get and set use cases
 * and a coroutine scope.
 */
package app.inject

import app.contracts.FilterContract
import app.contracts.RequestedAdFieldsViewModelImpl
import kotlinx.coroutines.CoroutineScope
import usecases.GetRequestedAdFieldsUseCase
import usecases.ClearRequestedAdFieldsUseCase
import usecases.SetRequestedAdFieldsUseCase

object RequestedAdFieldsModule {

    /**
     * Named arguments keep each use case in its slot if parameters are reordered; the scope
     * becomes vmCoroutineScope, and each call makes a new instance.
     */
    fun provideRequestedAdFieldsViewModel(
        clearRequestedAdFieldsUseCase: ClearRequestedAdFieldsUseCase,
        getRequestedAdFieldsUseCase: GetRequestedAdFieldsUseCase,
        setRequestedAdFieldsUseCase: SetRequestedAdFieldsUseCase,
        scope: CoroutineScope,
    ): FilterContract =
        RequestedAdFieldsViewModelImpl(
            clearRequestedAdFieldsUseCase = clearRequestedAdFieldsUseCase,
            getRequestedAdFieldsUseCase = getRequestedAdFieldsUseCase,
            setRequestedAdFieldsUseCase = setRequestedAdFieldsUseCase,
            vmCoroutineScope = scope,
        )
}
