/*
 * Forwards sign-in and registration milestones to the analytics tracker. registrationStarted,
 * registrationSuccessful and loginSuccessful each wrap a fixed event name in a BrazeEvent and hand
 * it to sendEvent.
 */
package cl.evveria.user.signin.analytics

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.braze.models.BrazeEvent

import org.koin.core.KoinComponent

class LoginAnalytics : KoinComponent {
    /**
     * Resolved from the Koin scope named analytics on the first send rather than at construction,
     * so that scope must exist by then; later calls reuse the same tracker.
     */
    private val analyticsTracker: Tracker
        by lazy {
            getKoin().getScope("analytics").get<Tracker>()
        }

    companion object

    fun facebookLoginClick() { }
    fun facebookRegisterClick() { }
    fun registerClick() { }

    fun loginSuccessfulEvent() { }

    fun forgotPasswordPage() { }
    fun forgotPasswordClick() { }
    fun forgotPasswordSuccess() { }
    fun loginPage() { }
    fun loginClick() { }
    fun registerPage() { }
    fun registerSuccessPage() { }
    fun registerErrorPager() { }

    fun registrationStarted() {
        analyticsTracker.sendEvent(BrazeEvent("Registration started"))
    }

    fun registrationSuccessful() {
        analyticsTracker.sendEvent(BrazeEvent("Registration successful"))
    }

    fun loginSuccessful() {
        analyticsTracker.sendEvent(BrazeEvent("Login successful"))
    }
}
