/*
 * Fetches related ads for an ad id through RelatedAdsUseCase and passes them to collectors as
 * MessageData, with a loading flag from taskRunner. Each collector of relatedAdsFlow or errorFlow
 * adds a listener to a list while it collects and removes it when it stops. Each loadRelatedAds
 * call gives its result to whichever listeners are registered at that moment, so results are not
 * kept for later collectors.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.renvarix.encuentra24.presentation.utils.BooleanStateFlow
import usecases.RelatedAdsUseCase
import messaging.MessageData
import com.renvarix.encuentra24.model.RelatedAd

class RelatedAdsViewModel(
    private val getPossibleTargetRelatedAdsForContactMessageReplicationUseCase: RelatedAdsUseCase
) : ViewModel() {

    // ✅ Listas de listeners para callbacks
    private val relatedAdsListeners = mutableListOf<(Int, List<RelatedAd>) -> Unit>()
    private val errorListeners = mutableListOf<(String?) -> Unit>()

    // ✅ Flows con callbackFlow
    val relatedAdsFlow = callbackFlow<MessageData> {
        // The origin is the adId given to loadRelatedAds, so loading 5 and then 7 sends
        // MessageData(5, …) and then MessageData(7, …), and collectors can tell the batches apart.
        val listener: (Int, List<RelatedAd>) -> Unit = { origin, data ->
            trySend(MessageData(origin, data))
        }
        relatedAdsListeners.add(listener)

        // awaitClose keeps the flow open until the collector cancels, then removes the listener so
        // later results skip the closed channel.
        awaitClose {
            relatedAdsListeners.remove(listener)
        }
    }

    val errorFlow = callbackFlow<String?> {
        val listener: (String?) -> Unit = { error ->
            trySend(error)
        }
        errorListeners.add(listener)

        awaitClose {
            errorListeners.remove(listener)
        }
    }

    // ✅ StateFlow para loading
    val taskRunner = BooleanStateFlow()

    val loading: Flow<Boolean>
        get() = taskRunner

    fun loadRelatedAds(adId: Int) {
        taskRunner.launchWithLoading(viewModelScope) {
            runCatching {
                getPossibleTargetRelatedAdsForContactMessageReplicationUseCase.fetchRelatedAds(adId)
            }.onSuccess { data ->
                relatedAdsListeners.forEach { it(adId, data) }
            }.onFailure { error ->
                errorListeners.forEach { it(error.message) }
            }
        }
    }
}
