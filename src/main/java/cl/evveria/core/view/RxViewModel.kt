/*
 * Base ViewModel that gathers Rx subscriptions and disposes them when the ViewModel is cleared.
 */
package cl.evveria.core.view

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class RxViewModel : ViewModel() {

    protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCleared() {
        super.onCleared()
        clearCompositeDisposable()
    }

    /**
     * clear() disposes the held subscriptions but leaves the container open for new ones; the
     * first call creates it if nothing was added yet.
     */
    fun clearCompositeDisposable() = compositeDisposable.clear()
}
