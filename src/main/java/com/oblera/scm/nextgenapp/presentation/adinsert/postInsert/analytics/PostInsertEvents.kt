/*
 * Declares the post-insert analytics calls as a nested interface. Its default createFirebaseEvent
 * wraps a bare event name, so implementers may skip overriding it.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.analytics

import cl.evveria.analytics.trackers.firebase.models.FirebaseEvent

sealed class PostInsertEvents {

    interface Firebase {
        fun viewPostInsert()
        fun clickGoListing()
        fun clickPostAnother()
        fun clickPostCar()

        fun createFirebaseEvent(eventName: String): FirebaseEvent {
            return FirebaseEvent(eventName)
        }
    }

}
