/*
 * Sends a FirebaseEvent to the default Firebase Analytics instance, using the event's name and its
 * bundle of string parameters.
 */
package cl.evveria.analytics.trackers.firebase

import cl.evveria.analytics.trackers.firebase.models.FirebaseEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class FirebaseImpl : FirebaseProvider {
    private val tracker: FirebaseAnalytics = Firebase.analytics

    override fun sendEvent(event: FirebaseEvent) {
        // The bundle is built at this point, so it holds whatever properties were set on the event
        // before this call.
        tracker.logEvent(event.eventName, event.getBundle())
    }
}
