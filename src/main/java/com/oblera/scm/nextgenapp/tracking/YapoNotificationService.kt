/*
 * Handles Firebase messaging token refreshes in the Appboy messaging service. After the parent
 * processes a new token, it registers the token with Facebook app events and AppsFlyer uninstall
 * tracking.
 */
package com.oblera.scm.nextgenapp.tracking

import com.appboy.AppboyFirebaseMessagingService
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger

class YapoNotificationService : AppboyFirebaseMessagingService() {
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        AppEventsLogger.setPushNotificationsRegistrationId(newToken)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
    }
}
