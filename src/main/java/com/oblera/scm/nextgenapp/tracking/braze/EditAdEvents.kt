/*
 * Declares the edit-ad Braze contract, with a default builder whose BrazeEvent holds only its
 * name.
 */
package com.oblera.scm.nextgenapp.tracking.braze

import cl.evveria.analytics.trackers.braze.models.BrazeEvent

class EditAdEvents {
    interface Braze {
        fun editAd(id: String)

        fun createBrazeEvent(eventName: String): BrazeEvent {
            return BrazeEvent(eventName)
        }
    }
}
