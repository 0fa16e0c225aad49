/*
 * Tracker that handles only Braze events and dispatches them to a BrazeProvider by type: custom
 * events are sent as events, and login events change the current user. Each accepted event is
 * logged before it is passed on.
 */
package cl.evveria.analytics.trackers.braze

import android.util.Log
import cl.evveria.analytics.exception.UnhandledEventException
import cl.evveria.analytics.models.Event
import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.braze.models.BrazeBaseEvent
import cl.evveria.analytics.trackers.braze.models.BrazeEvent
import cl.evveria.analytics.trackers.braze.models.BrazeUserLogin

class BrazeTracker(private val provider: BrazeProvider) : Tracker {

    override fun sendEvent(event: Event) {
        // The two concrete branches must stay ahead of the BrazeBaseEvent branch, which catches
        // every other Braze subtype and throws. An Event that is not a BrazeBaseEvent matches no
        // branch and is ignored.
        when(event) {
            is BrazeEvent -> {
                Log.d("BrazeTracker", "Received BrazeEvent: ${event.eventName}")
                provider.sendEvent(event)
            }
            is BrazeUserLogin -> {
                Log.d("BrazeTracker", "Received BrazeUserLogin: ${event.userId}")
                provider.loginUser(event)
            }
            is BrazeBaseEvent -> throw UnhandledEventException(event)
        }
    }
}
