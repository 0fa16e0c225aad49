/*
 * Blocks a user through BlockedUsersUseCase and reports the result through two callback-based
 * flows, with a loading flag. Each collector of profileFlow or errorFlow adds a listener to a list
 * and removes it when collection ends. blockUser passes the result to every listener registered at
 * that moment, and a result sent while nothing collects is lost.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import com.renvarix.encuentra24.model.UserPublicProfile
import com.renvarix.encuentra24.presentation.utils.BooleanStateFlow
import cl.evveria.R
import usecases.BlockedUsersUseCase
import resources.ResourceStrings

class BlockUserViewModel(
    private val blockUserUseCase: BlockedUsersUseCase
) : ViewModel() {

    val taskRunner = BooleanStateFlow()

    /**
     * loading is taskRunner itself, exposed only as a read-only StateFlow.
     */
    val loading: StateFlow<Boolean>
        get() = taskRunner

    // ✅ Listas de listeners para callbacks
    private var profileListeners = mutableListOf<(UserPublicProfile) -> Unit>()
    private var errorListeners = mutableListOf<(String) -> Unit>()

    // ✅ Flows con callbackFlow
    val profileFlow = callbackFlow<UserPublicProfile> {
        // trySend never suspends, so a value is dropped if a slow collector leaves the channel
        // buffer full.
        val listener: (UserPublicProfile) -> Unit = { profile ->
            trySend(profile)
        }
        // Each collection registers its own listener, so two collectors both get every blocked
        // profile.
        profileListeners.add(listener)

        awaitClose {
            profileListeners.remove(listener)
        }
    }

    val errorFlow = callbackFlow<String> {
        val listener: (String) -> Unit = { error ->
            trySend(error)
        }
        errorListeners.add(listener)

        awaitClose {
            errorListeners.remove(listener)
        }
    }

    fun blockUser(user: UserPublicProfile) = taskRunner.launchWithLoading(viewModelScope) {
        runCatching {
            blockUserUseCase.blockUser(user.id)
        }.onSuccess {
            profileListeners.forEach { it(user) }
        }.onFailure { e ->
            errorListeners.forEach {
                // If the exception has no message, a localized fallback string is sent instead.
                it(e.message ?: ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
            }
        }
    }
}
