/*
 * Sends screen views and events to Firebase Analytics the same way as BundleTracker, but gets the
 * FirebaseAnalytics instance from the Context passed with each call. Screen views become
 * "screen_view" events with a null category or subcategory left out, then go through trackEvent.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.analytics.Analytics.EventParam
import app.analytics.Analytics.EventParamsBuilder
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker : Analytics.Tracker {

    override fun trackScreenView(
        context: Context,
        screenName: String,
        pageType: String,
        category: String?,
        subCategory: String?
    ) {
        val params = EventParamsBuilder()
            .add("screen_name", screenName)
            .add("subcategory", subCategory)
            .add("page_type", pageType)
            .add("category", category)
            .build()
        trackEvent(context, "screen_view", *params)
    }

    override fun trackEvent(
        context: Context,
        eventName: String,
        vararg params: EventParam
    ) {
        val bundle = Bundle()
        params.forEach { bundle.putString(it.key, it.value) }
        // The instance is looked up on every call from the given context, so no reference is kept
        // between events.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
