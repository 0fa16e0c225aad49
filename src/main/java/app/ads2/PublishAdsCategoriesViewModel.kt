/*
 * Loads the ad-publishing category tree whenever the application cache delegate emits a version
 * code, and relays nodes chosen by the UI to collectors of nodeFlow. Each version code triggers
 * one fetch under the shared loading flag, and its result becomes categoriesState.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import factory.UseCaseFactory as ApplicationCacheDelegate
import com.renvarix.encuentra24.model.Node
import com.renvarix.encuentra24.presentation.utils.BooleanStateFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import usecases.AdsCategoryUseCase

class PublishAdsCategoriesViewModel(
    getPublishAdsCategoriesUseCase: AdsCategoryUseCase,
    applicationCacheDelegate: ApplicationCacheDelegate
) : ViewModel() {

    //region Private variables
    private var nodeListeners: MutableList<(Node<*>?) -> Unit> = ArrayList()

    // Emits dispatched nodes while collected; the listener is dropped when the collector goes away
    val nodeFlow: Flow<Node<*>?> = callbackFlow {
        val listener: (Node<*>?) -> Unit = { node -> trySend(node) }
        nodeListeners.add(listener)
        awaitClose { nodeListeners.remove(listener) }
    }

    private val _requestState = BooleanStateFlow()
    val requestState: StateFlow<Boolean> get() = _requestState

    //endregion

    val categoriesState: StateFlow<List<Node<*>>?> = applicationCacheDelegate.observe()
        .map { versionCode ->
            _requestState.withLoading {
                // A failed fetch becomes null instead of ending the flow, so a later version code
                // can still fetch again. Null also stays distinct from the initial empty list.
                runCatching {
                    getPublishAdsCategoriesUseCase.fetchAdsCategory(versionCode)
                }.getOrNull()
            }
        }
        .distinctUntilChanged()
        .stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    /**
     * The listeners run synchronously on the caller's thread. With no active collector, nothing is
     * registered and the node is lost.
     */
    fun dispatchNode(node: Node<*>?) {
        nodeListeners.forEach { listener -> listener(node) }
    }
}
