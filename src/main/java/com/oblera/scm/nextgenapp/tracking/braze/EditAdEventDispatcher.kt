/*
 * Sends an "Ad Edited" Braze event with the ad id, built by EditAdEvents.Braze and sent through
 * the tracker from the Koin "analytics" scope.
 */
package com.oblera.scm.nextgenapp.tracking.braze

import cl.evveria.analytics.models.Tracker
import org.koin.core.KoinComponent

class EditAdEventDispatcher : EditAdEvents.Braze, KoinComponent {
    private val analyticsTracker: Tracker by lazy {
        getKoin().getScope("analytics").get<Tracker>()
    }

    override fun editAd(id: String) {
        analyticsTracker.sendEvent(createBrazeEvent(EDIT_EVENT_NAME).also {
            // toInt throws NumberFormatException if id is not a decimal integer, and then no event
            // is sent.
            it.adId = id.toInt()
        })
    }

    companion object {
        private const val EDIT_EVENT_NAME = "Ad Edited"
    }
}
