/*
 * Each call builds a separate scope on a plain Job, so a failing child cancels its whole scope.
 */
package app.inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object CoroutineScopeModule {

    fun provideDefaultScope(
        defaultDispatcher: CoroutineDispatcher,
    ): CoroutineScope =
        CoroutineScope(
            Job() + defaultDispatcher
        )
}
