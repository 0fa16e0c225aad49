/*
 * Runs a task repeatedly on the main looper, waiting delayMillis before the first run and between
 * runs. start() posts the first tick, and each tick runs the task and then reposts itself for as
 * long as a handler is set. stop() removes the pending tick and clears the handler, which ends the
 * cycle.
 */
package sdk.util

import android.os.Handler
import android.os.Looper

class RepeatingTask(
        private val delayMillis: Long,
        private val task: () -> Unit
) {

    private var handler: Handler? = null

    fun getDelayMillis(): Long {
        return delayMillis
    }

    fun getTask(): () -> Unit {
        return task
    }

    /**
     * Checking the handler keeps a tick that is already running after stop() from scheduling
     * another one.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            val currentHandler = handler
            if (currentHandler != null) {
                task()
                currentHandler.postDelayed(this, delayMillis)
            }
        }
    }

    fun start() {
        // Removing the pending tick before posting means calling start twice still leaves only one
        // cycle.
        handler = handler ?: Handler(Looper.getMainLooper())
        handler?.removeCallbacks(tickRunnable)
        handler?.postDelayed(tickRunnable, delayMillis)
    }

    fun stop() {
        handler?.removeCallbacks(tickRunnable)
        handler = null
    }
}
