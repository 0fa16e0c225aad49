/*
 * Hides and unhides ads through two use cases and reports each outcome to collectors through
 * listener-backed flows. hideAd and unHideAd run their use case inside launcher.launchWithLoading
 * on viewModelScope. On failure, every registered error listener gets the exception message. On
 * success, every hide or unhide listener gets the ad. Listeners exist only while a collector of
 * errors, hideEvents or unhideEvents is active, so outcomes produced with no collector are
 * dropped.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import cl.evveria.R
import com.renvarix.encuentra24.model.Ad
import com.renvarix.encuentra24.presentation.utils.BooleanStateFlow
import usecases.HideAdUseCase
import usecases.UnHideAdUseCase
import resources.ResourceStrings
import kotlinx.coroutines.channels.awaitClose

class AdVisibilityViewModel (
    private val unHideAdUseCase: UnHideAdUseCase,
    private val hideAdUseCase: HideAdUseCase
) : ViewModel() {

    val launcher = BooleanStateFlow()

    /**
     * Each entry belongs to one active collector and is added and removed by that collector's
     * callbackFlow.
     */
    private val unhideListeners = ArrayList<(Ad)->Unit>()
    private val hideListeners = ArrayList<(Ad)->Unit>()
    private val errorListeners = ArrayList<(String)->Unit>()

    // Each collector registers a listener that is removed again when its channel closes
    val errors = callbackFlow<String> {
        // trySend never suspends, so the use-case coroutine is not held up by a slow collector; a
        // value the channel cannot buffer is lost.
        val listener: (String)-> Unit = { trySend(it)}
        errorListeners.add(listener)
        awaitClose {
            errorListeners.remove(listener)
        }
    }

    /**
     * Same listener pattern as errors, kept private and exposed read-only through unhideEvents and
     * hideEvents.
     */
    private val unhidden = callbackFlow<Ad> {
        val listener: (Ad)-> Unit = { trySend(it)}
        unhideListeners.add(listener)
        awaitClose {
            unhideListeners.remove(listener)
        }
    }

    private val hidden = callbackFlow<Ad> {
        val listener: (Ad)-> Unit = { trySend(it)}
        hideListeners.add(listener)
        awaitClose {
            hideListeners.remove(listener)
        }
    }


    val hideEvents: Flow<Ad>
         get() = hidden

    val unhideEvents: Flow<Ad>
        get() = unhidden

    fun hideAd(ad: Ad) = launcher.launchWithLoading(viewModelScope) {
        runCatching {
            hideAdUseCase.hideAd(ad.id)
        }.onFailure { exception ->
            errorListeners.forEach {
                // A failure whose message is null falls back to the localized generic error text.
                it.invoke(exception.message ?: ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
            }
        }.onSuccess {
            hideListeners.forEach {
                it.invoke(ad)
            }
        }
    }

    /**
     * launcher itself serves as the loading state, so observers see whatever launchWithLoading
     * sets on it.
     */
    val loading: StateFlow<Boolean>
        get() = launcher

    fun unHideAd(ad: Ad) = launcher.launchWithLoading(viewModelScope) {
        runCatching {
            unHideAdUseCase.unhideAd(ad.id)
        }.onFailure { exception->
            errorListeners.forEach {
                it.invoke(exception.message ?: ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
            }
        }.onSuccess {
            unhideListeners.forEach {
                it.invoke(ad)
            }
        }
    }
}
