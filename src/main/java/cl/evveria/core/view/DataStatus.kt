/*
 * Sealed set of load states: Success keeps its data private, and Error exposes the throwable.
 */
package cl.evveria.core.view

sealed class DataStatus {
    object Loading : DataStatus()

    object Complete : DataStatus()

    data class Success(private var data: Any) : DataStatus()

    data class Error(val error: Throwable) : DataStatus()
}
