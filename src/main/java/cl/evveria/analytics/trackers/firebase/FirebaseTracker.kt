/*
 * Sends events from the shared Tracker interface to a FirebaseProvider, but only those that are
 * FirebaseEvent instances.
 */
package cl.evveria.analytics.trackers.firebase

import android.util.Log
import cl.evveria.analytics.exception.UnhandledEventException
import cl.evveria.analytics.models.Event
import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.firebase.models.FirebaseBaseEvent
import cl.evveria.analytics.trackers.firebase.models.FirebaseEvent

class FirebaseTracker(
    private val provider: FirebaseProvider
) : Tracker {
    override fun sendEvent(event: Event) {
        // FirebaseEvent is tested first because it also implements FirebaseBaseEvent. Any other
        // FirebaseBaseEvent throws an exception, and any other Event matches no branch, so nothing
        // is sent for it.
        when (event) {
            is FirebaseEvent -> {
                Log.d("FirebaseTracker", "Received FirebaseEvent: ${event.eventName}")
                provider.sendEvent(event)
            }
            is FirebaseBaseEvent -> throw UnhandledEventException(event)
        }
    }
}
