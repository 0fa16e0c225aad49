/*
 * Wraps a private MutableStateFlow<Boolean> that starts false and forwards every MutableStateFlow
 * member to it, so the flag can be collected or written like any state flow. withLoading and
 * launchWithLoading set it true before their block and false in a finally, so it drops even when
 * the block throws or is cancelled. The flag is a single boolean, not a counter: with two
 * overlapping blocks, the first to finish sets it false.
 */
package com.renvarix.encuentra24.presentation.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BooleanStateFlow : MutableStateFlow<Boolean> {
    private val stateFlow = MutableStateFlow(false)
    override var value : Boolean
        get() {
            return stateFlow.value
        }
        set(value) {
            setLoading(value)
        }

    /**
     * Suspends the caller until the block returns; an exception from the block still propagates
     * after the flag is cleared.
     */
    suspend fun<T> withLoading(block : suspend () -> T) : T? {
        setLoading(true)

        val result = try { block() } finally { setLoading(false) }

        return result
    }

    /**
     * Returns at once; the flag is raised inside the new coroutine, not before launch returns.
     */
    fun launchWithLoading(coroutineScope: CoroutineScope, block: suspend () -> Unit) : Job {
        return coroutineScope.launch {
            setLoading(true)

            try { block() } finally { setLoading(false) }
        }
    }

    fun setLoading(loading: Boolean) { stateFlow.value = loading }

    override suspend fun emit(value: Boolean) {
        stateFlow.emit(value)
    }

    override fun tryEmit(value: Boolean): Boolean = stateFlow.tryEmit(value)

    override val replayCache: List<Boolean>
        get() = stateFlow.replayCache

    override fun compareAndSet(expect: Boolean, update: Boolean): Boolean =
        stateFlow.compareAndSet(expect, update)

    /**
     * Never returns normally, since collecting a state flow only ends by cancellation or an
     * exception.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>): Nothing = stateFlow.collect(collector)

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() {
        stateFlow.resetReplayCache()
    }

    override val subscriptionCount: StateFlow<Int>
        get() = stateFlow.subscriptionCount
}
