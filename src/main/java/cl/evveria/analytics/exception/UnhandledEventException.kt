/*
 * Error whose message names the simple class of an event a tracker rejects.
 */
package cl.evveria.analytics.exception

import cl.evveria.analytics.models.Event

internal class UnhandledEventException(private val event: Event) : Throwable() {

    override val message: String = "Unhandled event: " + event.javaClass.simpleName
}
