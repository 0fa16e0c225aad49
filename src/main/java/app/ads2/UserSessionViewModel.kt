/*
 * Deletes the signed-in user's account and reports the outcome through two listener-backed flows.
 * deleteAccount runs under the shared loading flag in viewModelScope. successFlow and errorFlow
 * deliver only to collectors that are present when the call finishes.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.evveria.R
import com.renvarix.encuentra24.presentation.utils.BooleanStateFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import resources.ResourceStrings
import usecases.LogOutCurrentUserUseCase
import usecases.DeleteCurrentUserUseCase

class UserSessionViewModel(
    private val deleteCurrentUserUseCase: DeleteCurrentUserUseCase,
    private val logOutCurrentUserUseCase: LogOutCurrentUserUseCase
) : ViewModel() {

    private val _requestState = BooleanStateFlow()
    val requestState: StateFlow<Boolean> get() = _requestState

    /**
     * These lists are filled and emptied only by the callbackFlow blocks below, and each entry
     * belongs to one active collector.
     */
    private var successListeners: MutableList<(String) -> Unit> = ArrayList()
    private var errorListeners: MutableList<(String) -> Unit> = ArrayList()

    // Emits error messages while collected; the listener is dropped when the collector goes away
    val errorFlow: Flow<String> = callbackFlow {
        val listener: (String) -> Unit = { message -> trySend(message) }
        errorListeners.add(listener)
        awaitClose { errorListeners.remove(listener) }
    }

    // Emits the delete result while collected; the listener is dropped when the collector goes away
    val successFlow: Flow<String> = callbackFlow {
        val listener: (String) -> Unit = { result -> trySend(result) }
        successListeners.add(listener)
        awaitClose { successListeners.remove(listener) }
    }

    fun deleteAccount() = _requestState.launchWithLoading(viewModelScope) {
        // Logout runs only after deletion returns without throwing. An exception from either call
        // skips the success listeners, so a deleted account whose logout fails is reported through
        // errorFlow.
        runCatching {
            val result = deleteCurrentUserUseCase.deleteCurrentUser()
            // Clear local session
            logOutCurrentUserUseCase.logOut()
            result
        }.onSuccess { result ->
            successListeners.forEach { listener -> listener(result) }
        }.onFailure { error ->
            errorListeners.forEach { listener ->
                listener((error.message ?: ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION))!!)
            }
        }
    }
}
