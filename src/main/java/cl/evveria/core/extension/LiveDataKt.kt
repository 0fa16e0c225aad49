/*
 * Lets a lifecycle owner observe a LiveData through a receiver lambda, bound to the owner's own
 * lifecycle.
 */
package cl.evveria.core.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T, L : LiveData<T>> LifecycleOwner.liveDataObserve(liveData: L, body: T.() -> Unit) {
    liveData.observe(this, Observer {
        body(it)
    })
}
