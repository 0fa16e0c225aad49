/*
 * Implements the post-insert Firebase event contract around an injected Tracker. Event creation is
 * passed straight to the interface's default body, which builds a FirebaseEvent from the name.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.analytics

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.firebase.models.FirebaseEvent

@Suppress("EmptyFunctionBlock")
class PostInsertEventDispatcher(
    private val analyticsTracker: Tracker
) : PostInsertEvents.Firebase {

    override fun viewPostInsert() {
    }

    override fun clickGoListing() {
    }

    override fun clickPostAnother() {
    }

    override fun clickPostCar() {
    }

    override fun createFirebaseEvent(eventName: String): FirebaseEvent {
        // The super<PostInsertEvents.Firebase> qualifier picks the interface's default body
        // explicitly.
        return super<PostInsertEvents.Firebase>.createFirebaseEvent(eventName)
    }
}
