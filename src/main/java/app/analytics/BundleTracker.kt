/*
 * Turns screen views into "screen_view" events and sends every event to Firebase Analytics as a
 * Bundle of string values. One FirebaseAnalytics instance is created on first use from
 * Encuentra24Application's context, and the Context passed with each call is not used for it.
 * Screen views go through this class's own trackEvent, with a null category or subcategory left
 * out.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.analytics.Analytics.EventParam
import app.analytics.Analytics.EventParamsBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvarix.encuentra24.Encuentra24Application

class BundleTracker : Analytics.Tracker {

    /**
     * Created on the first event, so the application context must be available by then.
     */
    private val analytics by lazy { FirebaseAnalytics.getInstance(Encuentra24Application.getAppContext()) }

    override fun trackScreenView(
        context: Context,
        screenName: String,
        pageType: String,
        category: String?,
        subCategory: String?
    ) {
        val params = EventParamsBuilder()
            .add("subcategory", subCategory)
            .add("page_type", pageType)
            .add("category", category)
            .add("screen_name", screenName)
            .build()
        trackEvent(context, "screen_view", *params)
    }

    override fun trackEvent(
        context: Context,
        eventName: String,
        vararg params: EventParam
    ) {
        val bundle = Bundle()
        // Each value is stored as a string. If a key appears twice, the later putString replaces
        // the earlier value.
        params.forEach { bundle.putString(it.key, it.value) }
        analytics.logEvent(eventName, bundle)
    }
}
