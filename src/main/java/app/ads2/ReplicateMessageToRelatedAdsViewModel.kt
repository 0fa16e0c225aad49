/*
 * Keeps a list of related ads and a message id, lets the user drop ads from that list, and sends
 * the message to the ids of the ads that remain through the use case while a loading flag is
 * raised. The outcome of a send reaches only the collectors that are active when it finishes. On
 * success every pending action is called. On failure every error listener gets a text.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.evveria.R
import com.renvarix.encuentra24.model.RelatedAd
import com.renvarix.encuentra24.presentation.utils.BooleanStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import usecases.ContactMessagesUseCase
import resources.ResourceStrings
import messaging.MessageData

class ReplicateMessageToRelatedAdsViewModel(private val replicateMessageToRelatedAdsUseCase: ContactMessagesUseCase) : ViewModel() {
    private val pendingActions = mutableListOf<() -> Unit>()
    private val errorListeners = mutableListOf<(String) -> Unit>()
    /**
     * Stays -1 until updateRelatedAds runs, and replicate sends whatever value it holds.
     */
    private var messageId = -1
    private val relatedAdsState = MutableStateFlow(listOf<RelatedAd>())
    val relatedAdsFlow: Flow<List<RelatedAd>> get() = relatedAdsState
    val launcher = BooleanStateFlow()
    val loadingFlow: Flow<Boolean> get() = launcher

    fun removeRelatedAd(relatedAd: RelatedAd) {
        // Removes only the first equal ad. If the ad is absent, the new list equals the old one,
        // so the StateFlow does not emit.
        val newList = relatedAdsState.value.toMutableList()
        newList.remove(relatedAd)
        relatedAdsState.value = newList
    }

    fun replicate(): Job = launcher.launchWithLoading(viewModelScope) {
        // A missing exception message falls back to a localized generic error string.
        runCatching {
            replicateMessageToRelatedAdsUseCase.sendContactMessages(messageId, relatedAdsState.value.map { it.id })
        }
            .fold(
                onSuccess = { pendingActions.forEach { it() } },
                onFailure = { errorListeners.forEach { listener -> listener(it.message ?: ResourceStrings.asResString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)) } }
            )
    }

    // Each collector registers a callback for as long as it collects.
    val pendingActionsFlow: Flow<Unit> = callbackFlow {
        // Nothing is replayed, so a collector that starts after a send does not see that send's
        // result.
        val action: () -> Unit = { trySend(Unit) }
        pendingActions.add(action)
        awaitClose { pendingActions.remove(action) }
    }
    val errorFlow: Flow<String> = callbackFlow {
        val listener: (String) -> Unit = { message -> trySend(message) }
        errorListeners.add(listener)
        awaitClose { errorListeners.remove(listener) }
    }

    fun updateRelatedAds(relatedAdsForContactMessageReplication: MessageData) {
        relatedAdsState.value = relatedAdsForContactMessageReplication.relatedAds
        messageId = relatedAdsForContactMessageReplication.messageId
    }
}
