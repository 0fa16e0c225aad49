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

    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Every setter writes here, and a repeated key replaces the earlier value. eventName and
     * provider_product_type are always present and are sent as parameters too.
     */
    val properties: JsonObject = JsonObject().apply {
        addProperty("eventName", eventName)
        addProperty("provider_product_type", "AndroidApp")
    }

    /**
     * Sets user-level state on the shared analytics instance right away, not when this event is
     * sent.
     */
    private fun setUserId(id: Int) {
        analytics.setUserId(id.toString())
        analytics.setUserProperty("crm_id", id.toString())
    }

    private fun getParams(): ParametersBuilder {
        val params = ParametersBuilder()
        // Every value is sent as a string, so a number such as user_id 42 arrives as "42".
        for ((key, value) in this.properties.entrySet()) {
            params.param(key, value.asString)
        }
        return params
    }

    /**
     * As with every setter here, a null argument leaves properties unchanged rather than clearing
     * the key.
     */
    fun setObjectName(name: String?) {
        name?.let { properties.addProperty("object_name", name) }
    }

    fun setAdEventName(eventName: String?) {
        eventName?.let { properties.addProperty("event_name", eventName) }
    }

    fun setObjectType(type: String?) {
        type?.let { properties.addProperty("object_type", it) }
    }

    fun setObjectAdTypeId(id: String?) {
        id?.let { properties.addProperty("object_ad_type_id", it) }
    }

    fun setObjectAdId(id: String?) {
        id?.let { properties.addProperty("object_ad_id", it) }
    }

    fun setObjectAdType(type: String?) {
        type?.let { properties.addProperty("object_ad_type", it) }
    }

    fun setObjectLocation(location: String?) {
        location?.let { properties.addProperty("object_location_address_region", it) }
    }

    fun setObjectPrice(price: String?) {
        price?.let { properties.addProperty("object_price", it) }
    }

    fun setObjectCategoriesString(value: String?) {
        value?.let { properties.addProperty("object_categories_string", it) }
    }

    fun setObjectPublisherType(value: String?) {
        value?.let {
            properties.addProperty("object_publisher_type", it)
        }
    }

    /**
     * Built fresh on each call, so later setter calls don't affect a bundle already taken.
     */
    fun getBundle(): Bundle = getParams().bundle

    /**
     * Also records the id as the analytics user ID and as the crm_id user property.
     */
    fun setAccountId(id: Int?) {
        id?.let {
            setUserId(it)
            properties.addProperty("user_id", it)
        }
    }

    fun setObjectFiltersRegion(region: String?) {
        region?.let { properties.addProperty("object_filters_region", it) }
    }

    fun setObjectFiltersQuery(query: String?) {
        query?.let { properties.addProperty("object_filters_query", it) }
    }

    fun setObjectNumItems(id: Int?) {
        id?.let { properties.addProperty("object_num_items", it) }
    }

    fun setAdId(id: String?) {
        id?.let { properties.addProperty("adId", it) }
    }

    fun setAdCategory(category: String?) {
        category?.let { properties.addProperty("adCategory", it) }
    }

    fun setAdSubCategory(subCategory: String?) {
        subCategory?.let { properties.addProperty("adSubCategory", it) }
    }

    fun setAdEventType(eventType: AdInsertEventTypes?) {
        eventType?.label?.let { properties.addProperty("event_type", it) }
    }

    fun setAdPrice(price: String?) {
        price?.let { properties.addProperty("adPrice", it) }
    }

    fun setAdTitle(title: String?) {
        title?.let { properties.addProperty("adTitle", it) }
    }

    fun setAdRegion(region: String?) {
        region?.let { properties.addProperty("adRegion", it) }
    }

    fun setAdType(type: AdTypes?) {
        type?.label?.let { properties.addProperty("adType", it) }
    }

    fun setLeadType(leadType: LeadType?) {
        leadType?.let { properties.addProperty("leadType", it.label) }
    }

    fun setCarAppraisalClickType(clickType: CarAppraisalClickType?) {
        clickType?.let { properties.addProperty("carAppraisalClick", it.label) }
    }

    /**
     * true gives adType "pro" and false gives "pri"; null sets nothing.
     */
    fun setAdPremium(isPremium: Boolean?) {
        setAdType(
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
