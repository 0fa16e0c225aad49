/*
 * Lets any Application send an event to the Tracker that Koin provides from a scope with the id
 * analytics.
 */
package cl.evveria.analytics.extersions

import android.app.Application
import cl.evveria.analytics.models.Event
import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.scope.AnalyticsScope
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier

/**
 * Send an [Event] to analytics tool.
 *
 * @param event instance of [Event].
 */
fun Application.sendAnalyticsEvent(event: Event) {
    val koin = getKoin()
    // Reuses the analytics scope if it is already open, and otherwise creates it with the
    // AnalyticsScope qualifier, so no call opens a second scope.
    val scope = koin.getScopeOrNull("analytics")
        ?: koin.createScope("analytics", TypeQualifier(AnalyticsScope::class))
    scope.get<Tracker>()
        .sendEvent(event)
}
