/*
 * A router bound to an Activity, which it holds through a weak reference so the router does not
 * keep the Activity alive.
 */
package cl.evveria.core.navigation

import android.app.Activity

import java.lang.ref.WeakReference

class ActivityRouter(activityContext: Activity) : ActivityRouterProvider {

    private val activity = WeakReference(activityContext)

}
