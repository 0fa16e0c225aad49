/*
 * Checks each push deeplink for both pls_medium and pls_campaign query flags. It passes any URI
 * missing either flag, or having either one set to "false" or "0", to this object's own
 * firebaseDeeplinkMissingFields.
 */
package com.oblera.scm.nextgenapp.utils.braze

import android.net.Uri
import cl.evveria.analytics.models.Tracker

class BrazeBroadcastEventDispatcher(
    private val analyticsTracker: Tracker
) : BrazeBroadcastEvents.Pulse,
    BrazeBroadcastEvents.Firebase {

    override fun pulseDeeplinkReceived(url: Uri) {
        if (url.getBooleanQueryParameter("pls_medium", false)
            && url.getBooleanQueryParameter("pls_campaign", false)
        ) return

        firebaseDeeplinkMissingFields(url)
    }

    override fun firebaseDeeplinkMissingFields(uri: Uri) {
    }
}
