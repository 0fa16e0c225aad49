/*
 * Defines the ad-removal contract: implementers supply deleteAd, and the default builder gives a
 * BrazeEvent holding only its name.
 */
package com.oblera.scm.nextgenapp.tracking.braze

import cl.evveria.analytics.trackers.braze.models.BrazeEvent

sealed class RemoveAdEvents {
    interface Braze {
        fun createBrazeEvent(eventName: String): BrazeEvent {
            return BrazeEvent(eventName)
        }

        fun deleteAd(reasonRemoved: String)
    }
}
