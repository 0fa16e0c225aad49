/*
 * Loading, error or success states, the success carrying any value.
 */
package com.oblera.scm.nextgenapp.domain.core

sealed class StateData {
    object Loading : StateData()
    class Error(val throwable: Throwable) : StateData()
    class Success<out T : Any?>(val data: T) : StateData()
}
