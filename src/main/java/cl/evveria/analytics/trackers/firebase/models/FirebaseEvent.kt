/*
 * Builds one analytics event as a JsonObject of named properties. Each nullable setter below
 * stores its value and, when the value is not null, writes it under a fixed key. getBundle turns
 * every property into a string parameter for FirebaseAnalytics.logEvent. Set all properties before
 * calling getBundle, because the bundle is read from the JsonObject at that moment. Setting
 * accountId also changes the user identity on the shared analytics instance at once, not when the
 * event is sent.
 */
package cl.evveria.analytics.trackers.firebase.models

import android.os.Bundle
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.AdInsertEventTypes
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.AdTypes
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.CarAppraisalClickType
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.LeadType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject

@Suppress("unused")
open class FirebaseEvent(
    val eventName: String
) : FirebaseBaseEvent {

    /**
     * This instance is used only to set the user id and user property.
     */
    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Every event starts with these two entries, so every bundle carries eventName and
     * provider_product_type.
     */
    val properties: JsonObject = JsonObject().apply {
        addProperty("eventName", eventName)
        addProperty("provider_product_type", "AndroidApp")
    }

    private fun setUserId(id: Int) {
        analytics.setUserId(id.toString())
        // Both calls use the same number in text form, so an id of 42 sets the user id to "42" and
        // crm_id to "42".
        analytics.setUserProperty("crm_id", id.toString())
    }

    private fun getParams(): ParametersBuilder {
        val params = ParametersBuilder()
        for ((key, value) in this.properties.entrySet()) {
            // asString turns a number into decimal text, so every value goes out as a string; for
            // example, user_id 42 is sent as "42".
            params.param(key, value.asString)
        }
        return params
    }

    var objectName: String? = null
        set(name) {
            field = name
            // Setting a new name replaces the existing "object_name" entry. Setting null leaves
            // the earlier entry in the JsonObject. All the setters below follow the same pattern.
            name?.let { properties.addProperty("object_name", name) }
        }

    var adEventName: String? = null
        set(eventName) {
            field = eventName
            eventName?.let { properties.addProperty("event_name", eventName) }
        }

    var objectType: String? = null
        set(type) {
            field = type
            type?.let { properties.addProperty("object_type", it) }
        }

    var objectAdTypeId: String? = null
        set(id) {
            field = id
            id?.let { properties.addProperty("object_ad_type_id", it) }
        }

    var objectAdId: String? = null
        set(id) {
            field = id
            id?.let { properties.addProperty("object_ad_id", it) }
        }

    var objectAdType: String? = null
        set(type) {
            field = type
            type?.let { properties.addProperty("object_ad_type", it) }
        }

    var objectLocation: String? = null
        set(location) {
            field = location
            location?.let { properties.addProperty("object_location_address_region", it) }
        }

    var objectPrice: String? = null
        set(price) {
            field = price
            price?.let { properties.addProperty("object_price", it) }
        }

    var objectCategoriesString: String? = null
        set(value) {
            field = value
            value?.let { properties.addProperty("object_categories_string", it) }
        }

    var objectPublisherType: String? = null
        set(value) {
            field = value
            value?.let {
                properties.addProperty("object_publisher_type", it)
            }
        }

    fun getBundle(): Bundle = getParams().bundle

    var accountId: Int? = null
        set(id) {
            field = id
            id?.let {
                setUserId(it)
                // This stores a JSON number, which getParams later converts to text.
                properties.addProperty("user_id", it)
            }
        }

    var objectFiltersRegion: String? = null
        set(region) {
            field = region
            region?.let { properties.addProperty("object_filters_region", it) }
        }

    var objectFiltersQuery: String? = null
        set(query) {
            field = query
            query?.let { properties.addProperty("object_filters_query", it) }
        }

    var objectNumItems: Int? = null
        set(id) {
            field = id
            id?.let { properties.addProperty("object_num_items", it) }
        }

    var adId: String? = null
        set(id) {
            field = id
            // This uses the key "adId", which is kept apart from objectAdId's "object_ad_id"; the
            // two are never linked.
            id?.let { properties.addProperty("adId", it) }
        }

    var adCategory: String? = null
        set(category) {
            field = category
            category?.let { properties.addProperty("adCategory", it) }
        }

    var adSubCategory: String? = null
        set(subCategory) {
            field = subCategory
            subCategory?.let { properties.addProperty("adSubCategory", it) }
        }

    var adEventType: AdInsertEventTypes? = null
        set(eventType) {
            field = eventType
            // Only the label is stored, so New is written as "newAd".
            eventType?.label?.let { properties.addProperty("event_type", it) }
        }

    var adPrice: String? = null
        set(price) {
            field = price
            price?.let { properties.addProperty("adPrice", it) }
        }

    var adTitle: String? = null
        set(title) {
            field = title
            title?.let { properties.addProperty("adTitle", it) }
        }

    var adRegion: String? = null
        set(region) {
            field = region
            region?.let { properties.addProperty("adRegion", it) }
        }

    var adType: AdTypes? = null
        set(type) {
            field = type
            type?.label?.let { properties.addProperty("adType", it) }
        }

    var leadType: LeadType? = null
        set(leadType) {
            field = leadType
            // RecommendedAds is written as "Recommended Ads".
            leadType?.let { properties.addProperty("leadType", it.label) }
        }

    var carAppraisalClickType: CarAppraisalClickType? = null
        set(clickType) {
            field = clickType
            clickType?.let { properties.addProperty("carAppraisalClick", it.label) }
        }

    var adPremium: Boolean? = null
        set(isPremium) {
            field = isPremium
            // adPremium writes through the adType setter, so true leads to "adType" = "pro".
            // Because adPremium and adType share the same key, whichever is set last wins. Setting
            // null here stores null in both fields but leaves any existing "adType" entry in
            // place.
            adType = (
                isPremium?.let {
                    if (it) {
                        AdTypes.Professional
                    } else {
                        AdTypes.Private
                    }
                }
            )
        }
}
