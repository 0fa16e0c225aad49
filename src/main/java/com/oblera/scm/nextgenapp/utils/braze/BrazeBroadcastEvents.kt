/*
 * The sealed class holds only the two deeplink callback interfaces that the dispatcher implements.
 */
package com.oblera.scm.nextgenapp.utils.braze

import android.net.Uri

sealed class BrazeBroadcastEvents {
    interface Pulse {
        fun pulseDeeplinkReceived(uri: Uri)
    }

    interface Firebase {
        fun firebaseDeeplinkMissingFields(uri: Uri)
    }
}
