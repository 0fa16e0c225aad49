/*
 * Implements BrazeProvider on top of the Appboy SDK instance for the app. Custom events are logged
 * with their collected properties, and login events switch the SDK's current user.
 */
package cl.evveria.analytics.trackers.braze

import android.app.Application
import cl.evveria.analytics.trackers.braze.models.BrazeEvent
import cl.evveria.analytics.trackers.braze.models.BrazeUserLogin
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener

internal class BrazeImpl(app: Application): BrazeProvider {
    private val tracker: Appboy = Appboy.getInstance(app)

    init {
        // Registers Appboy's activity lifecycle listener once for each BrazeImpl that is built.
        app.registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener())
    }

    override fun sendEvent(event: BrazeEvent) {
        tracker.logCustomEvent(event.eventName, event.toBrazeProperties())
    }

    override fun loginUser(event: BrazeUserLogin) {
        // Removes the /private/accounts/ prefix from the id, so /private/accounts/123 becomes 123.
        tracker.changeUser(event.userId.replace("/private/accounts/", ""))
    }

}
