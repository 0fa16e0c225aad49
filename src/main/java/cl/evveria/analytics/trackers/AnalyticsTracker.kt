/*
 * Composite Tracker that logs each event's class name and then forwards the event to every wrapped
 * tracker in list order.
 */
package cl.evveria.analytics.trackers

import android.util.Log
import cl.evveria.analytics.models.Event
import cl.evveria.analytics.models.Tracker

class AnalyticsTracker(private val trackers: List<Tracker>) : Tracker {

    override fun sendEvent(event: Event) {
        Log.d("AnalyticsTracker", "Processing event: " + event.javaClass.simpleName)
        // An exception from one tracker stops delivery to the trackers after it.
        trackers.forEach { tracker ->
            tracker.sendEvent(event)
        }
    }
}
