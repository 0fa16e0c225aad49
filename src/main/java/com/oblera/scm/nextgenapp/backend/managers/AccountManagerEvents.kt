/*
 * Groups the analytics calls for account flows. Each method builds one Braze event or login record
 * and passes it to the shared tracker, which is only looked up when the first event is sent.
 */
package com.oblera.scm.nextgenapp.backend.managers

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.braze.models.BrazeEvent
import cl.evveria.analytics.trackers.braze.models.BrazeUserLogin

import org.koin.core.KoinComponent

class AccountManagerEvents : KoinComponent {

    // Tracker is resolved lazily from the "analytics" Koin scope
    private val analyticsTracker: Tracker by lazy {
        getKoin().getScope("analytics").get<Tracker>()
    }

    fun registrationStarted() {
        analyticsTracker.sendEvent(
            BrazeEvent("Registration started")
        )
    }

    fun registrationSuccessful() {
        analyticsTracker.sendEvent(
            BrazeEvent("Registration successful")
        )
    }

    /**
     * When userId is null nothing is sent and the call returns null; otherwise it returns the
     * result of sendEvent.
     */
    fun registerUserOnBraze(userId: String?) =
        userId?.let {
            analyticsTracker.sendEvent(
                BrazeUserLogin(it)
            )
        }

    fun setActiveUser(userId: String) {
    }

    fun setAnonymousUser() {
    }
}
