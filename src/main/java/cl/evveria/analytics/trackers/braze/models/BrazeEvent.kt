/*
 * Builds a named Braze custom event. Each typed setter records its value under a fixed property
 * key in a Gson JsonObject, and toBrazeProperties converts that object for the Appboy SDK. Only
 * properties that were actually assigned appear, so defaults such as 0 or null are never sent
 * unless set explicitly.
 */
package cl.evveria.analytics.trackers.braze.models

import cl.evveria.analytics.trackers.braze.BrazeConstants
import com.appboy.models.outgoing.AppboyProperties
import com.google.gson.JsonObject
import org.json.JSONObject

class BrazeEvent(val eventName: String) : BrazeBaseEvent {
    /**
     * Setting a property again replaces its earlier entry, since each key holds one value.
     */
    val properties = JsonObject()

    var category: Int = 0
        set(value) {
            field = value
            properties.addProperty("Category", value)
        }

    var subCategory: Int = 0
        set(value) {
            field = value
            properties.addProperty("Subcategory", value)
        }

    var location: Int = 0
        set(value) {
            field = value
            properties.addProperty("Location", value)
        }

    var price: Double = 0.0
        set(value) {
            field = value
            properties.addProperty("Price", value)
        }

    /**
     * This setter writes the same Price key as price, so whichever of the two is assigned last is
     * the value sent.
     */
    var priceRange: String? = null
        set(value) {
            field = value
            properties.addProperty("Price", value)
        }

    var priceLower: String? = null
        set(value) {
            field = value
            properties.addProperty("Price Lowest", value)
        }

    var priceHighest: String? = null
        set(value) {
            field = value
            properties.addProperty("Price Highest", value)
        }

    var adId: Int = 0
        set(value) {
            field = value
            properties.addProperty("Ad ID", value)
        }

    var adType: BrazeConstants.AdTypes? = null
        set(value) {
            field = value
            // A null assignment adds nothing and leaves any earlier Ad type entry in place.
            value?.let {
                properties.addProperty("Ad type", it.label)
            }
        }

    var typeLead: BrazeConstants.LeadType? = null
        set(value) {
            field = value
            value?.let {
                properties.addProperty("Type of lead", it.label)
            }
        }

    var title: String? = null
        set(value) {
            field = value
            properties.addProperty("Title", value)
        }

    var numberPhotos: Int = 0
        set(value) {
            field = value
            properties.addProperty("Number of photos", value)
        }

    var mainPhotoUrl: String? = null
        set(value) {
            field = value
            properties.addProperty("Main photo URL", value)
        }

    var adUrl: String? = null
        set(value) {
            field = value
            properties.addProperty("AD URL", value)
        }

    var hasPremiumActive: BrazeConstants.HasPremiumActive? = null
        set(value) {
            field = value
            value?.let {
                // The flag is stored as a JSON boolean taken from the label, not as a string.
                properties.addProperty("Has PF active", it.label)
            }
        }

    var keyword: String? = null
        set(value) {
            field = value
            properties.addProperty("Keyword", value)
        }

    var reason: String? = null
        set(value) {
            field = value
            properties.addProperty("Reason", value)
        }

    var sellerId: Int = 0
        set(value) {
            field = value
            properties.addProperty("Seller ID", value)
        }

    /**
     * Goes through JSON text because AppboyProperties takes an org.json JSONObject rather than a
     * Gson tree. The result reflects the properties set up to the time of the call.
     */
    fun toBrazeProperties() = AppboyProperties(JSONObject(properties.toString()))
}
