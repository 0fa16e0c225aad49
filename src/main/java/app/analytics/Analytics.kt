/*
 * Sends screen views and named events to every Tracker added through addTracker, in the order they
 * were added. The overloads that take no Context get the application from
 * BaseApplication.getInstance() and drop the call when it returns null. They pack their arguments
 * into EventParam arrays through EventParamsBuilder, which leaves out null values. A screen view
 * with no page type uses defaultPageType. Until a tracker is added, every call reaches an empty
 * list and does nothing.
 */
package app.analytics

import android.content.Context
import com.zenmeren.commons.BaseApplication

object Analytics {

    interface Tracker {
        fun trackScreenView(
            context: Context,
            screenName: String,
            pageType: String,
            category: String?,
            subCategory: String?
        )

        fun trackEvent(
            context: Context,
            eventName: String,
            vararg params: EventParam
        )
    }

    data class EventParam(
        val key: String,
        val value: String
    )


    /**
     * Plain list with no locking and no duplicate check: a tracker added twice gets each call
     * twice, and list order is the dispatch order.
     */
    private val trackers = mutableListOf<Tracker>()

    @JvmStatic
    fun addTracker(tracker: Tracker) {
        trackers.add(tracker)
    }

    /** The object itself, for callers written against an instance. */
    @JvmStatic
    fun getInstance(): Analytics = this

    /* =========================
     * CATEGORY / ACTION / LABEL EVENTS, with the application as context
     * ========================= */

    fun trackEvent(category: String, action: String, label: String?) {
        val context = BaseApplication.getInstance() ?: return
        // The action becomes the event name, and category and label become parameters, so
        // trackEvent("ads", "click", null) sends event "click" with only category=ads.
        trackEvent(context, action, *EventParamsBuilder().add("category", category).add("label", label).build())
    }

    /**
     * Alias of trackEvent(category, action, label).
     */
    fun logEvent(category: String, action: String, label: String?) = trackEvent(category, action, label)

    fun sendEvent(action: String) {
        val context = BaseApplication.getInstance() ?: return
        // Sends the event with no parameters.
        trackEvent(context, action)
    }

    fun trackAdList(category: String, list: String?, sort: String?) {
        val context = BaseApplication.getInstance() ?: return
        // For example, trackAdList("cars", null, "price") sends "ad_list" with category=cars and
        // sort=price, and no list entry.
        trackEvent(context, "ad_list", *EventParamsBuilder().add("category", category).add("list", list).add("sort", sort).build())
    }

    fun trackScreen(screenName: String) {
        val context = BaseApplication.getInstance() ?: return
        trackScreen(context, screenName)
    }

    fun logScreen(screenName: String) = trackScreen(screenName)

    fun sendScreen(screenName: String) = trackScreen(screenName)

    /** Screens report themselves through trackScreen; registering keeps nothing. */
    fun register(context: Context) {}

    /**
     * Does nothing, like register.
     */
    fun registerActivity(context: Context) {}

    /* =========================
     * SCREEN TRACKING
     * ========================= */

    @JvmStatic
    fun trackScreen(
        context: Context,
        screenName: String
    ) {
        // Leaves pageType, category and subCategory to the defaults of trackScreenViewDefaults, so
        // the page type comes from defaultPageType.
        trackScreenViewDefaults(
            context = context,
            screenName = screenName
        )
    }

    @JvmStatic
    fun trackScreenWithPageType(
        context: Context,
        screenName: String,
        pageType: String
    ) {
        trackScreenViewDefaults(
            context = context,
            screenName = screenName,
            pageType = pageType
        )
    }

    @JvmStatic
    fun trackScreenViewDefaults(
        context: Context,
        screenName: String,
        pageType: String = defaultPageType,
        category: String? = null,
        subCategory: String? = null
    ) {
        // Each tracker is called in turn on the caller's thread, so an exception from one tracker
        // stops the later ones from being called.
        trackers.forEach { tracker ->
            tracker.trackScreenView(
                context = context,
                screenName = screenName,
                pageType = pageType,
                category = category,
                subCategory = subCategory
            )
        }
    }

    /* =========================
     * EVENT TRACKING
     * ========================= */

    @JvmStatic
    fun dispatchScreenView(
        context: Context,
        screenName: String,
        pageType: String,
        category: String?,
        subCategory: String?
    ) = trackScreenViewDefaults(context, screenName, pageType, category, subCategory)

    @JvmStatic
    fun trackEvent(
        context: Context,
        eventName: String,
        vararg params: EventParam
    ) {
        // The params array is spread again so each tracker receives the same key/value pairs in
        // the same order.
        trackers.forEach { tracker ->
            tracker.trackEvent(context, eventName, *params)
        }
    }

    @JvmStatic
    fun trackGenerateLead(
        context: Context,
        category: String?,
        subcategory: String?,
        country: String?,
        province: String?,
        leadType: String?
    ) {
        // Null arguments are left out, so if all five are null, "generate_lead" is still sent but
        // with no parameters.
        val params = EventParamsBuilder()
            .add("subcategory", subcategory)
            .add("lead_type", leadType)
            .add("province", province)
            .add("category", category)
            .add("country", country)
            .build()
        trackEvent(context, "generate_lead", *params)
    }

    /**
     * Read once, on the first screen view without an explicit page type, with "OTHER" passed as
     * the default. The cached value is then used for the life of the process.
     */
    private val defaultPageType by lazy {
        AnalyticsParams.valueOrDefault("PAGE_TYPE", "OTHER")
    }

    /**
     * Collects non-null pairs in call order. Each build() returns a new array, so later add calls
     * do not change arrays already returned.
     */
    class EventParamsBuilder {
        private val params = mutableListOf<EventParam>()

        fun add(key: String, value: String?) = apply {
            // Only null is skipped: an empty string is kept, and a repeated key is kept as a
            // second entry.
            value?.let { params.add(EventParam(key, it)) }
        }

        fun build(): Array<EventParam> = params.toTypedArray()
    }
}
