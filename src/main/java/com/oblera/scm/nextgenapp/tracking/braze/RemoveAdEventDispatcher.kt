/*
 * Sends an "Ad Removed" Braze event whose reason is the given string, built by
 * RemoveAdEvents.Braze.createBrazeEvent. The tracker comes from the Koin "analytics" scope on
 * first use.
 */
package com.oblera.scm.nextgenapp.tracking.braze

import cl.evveria.analytics.models.Tracker
import org.koin.core.KoinComponent

class RemoveAdEventDispatcher : RemoveAdEvents.Braze, KoinComponent {
    private val analyticsTracker: Tracker by lazy {
        getKoin().getScope("analytics").get<Tracker>()
    }

    override fun deleteAd(reasonRemoved: String) {
        analyticsTracker.sendEvent(createBrazeEvent(DELETE_EVENT_NAME).also {
            it.reason = reasonRemoved
        })
    }

    companion object {
        private const val DELETE_EVENT_NAME = "Ad Removed"
    }
}
