/*
 * Sealed base for main-thread dispatchers, so its subclasses must be in this package and module.
 */
package ui.dispatch

import coroutines.Delay
import coroutines.DispatcherBase

sealed class MainDispatcher : DispatcherBase(), Delay {

    abstract fun immediate(): MainDispatcher

}
