/*
 * Declares the listing screen's analytics contract: an implementer reports a category selection,
 * building its Firebase event through the default factory.
 */
package com.oblera.scm.nextgenapp.presentation.listing

import cl.evveria.analytics.trackers.firebase.models.FirebaseEvent
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer

sealed class ListingEvents {

    interface Firebase {
        /**
         * The default factory only sets the event name; every other field is left for the caller
         * to fill in afterwards.
         */
        fun createFirebaseEvent(eventName: String): FirebaseEvent {
            return FirebaseEvent(eventName)
        }

        fun firebaseSelectCategory(
            params: SearchParametersContainer,
            publisherType: String?,
            objectCategories: String
        )
    }
}
