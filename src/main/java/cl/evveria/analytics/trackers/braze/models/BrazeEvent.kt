package cl.evveria.analytics.trackers.braze.models

import cl.evveria.analytics.trackers.braze.BrazeConstants
import com.appboy.models.outgoing.AppboyProperties
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * Setters accumulate into properties, and setting a key again overwrites it. Nullable String
 * setters store JSON null, while the constant-based setters skip null entirely.
 */
class BrazeEvent(val eventName: String) : BrazeBaseEvent {
    val properties = JsonObject()

    fun setCategory(value: Int) {
        properties.addProperty("Category", value)
    }

    fun setSubCategory(value: Int) {
        properties.addProperty("Subcategory", value)
    }

    fun setLocation(value: Int) {
        properties.addProperty("Location", value)
    }

    fun setPrice(value: Double) {
        properties.addProperty("Price", value)
    }

    /**
     * This writes the same "Price" key as setPrice, so the later call wins, here as a string.
     */
    fun setPriceRange(value: String?) {
        properties.addProperty("Price", value)
    }

    fun setPriceLower(value: String?) {
        properties.addProperty("Price Lowest", value)
    }

    fun setPriceHighest(value: String?) {
        properties.addProperty("Price Highest", value)
    }

    fun setAdId(value: Int) {
        properties.addProperty("Ad ID", value)
    }

    fun setAdType(value: BrazeConstants.AdTypes?) {
        value?.let {
            properties.addProperty("Ad type", it.label)
        }
    }

    fun setTypeLead(value: BrazeConstants.LeadType?) {
        value?.let {
            properties.addProperty("Type of lead", it.label)
        }
    }

    fun setTitle(value: String?) {
        properties.addProperty("Title", value)
    }

    fun setNumberPhotos(value: Int) {
        properties.addProperty("Number of photos", value)
    }

    fun setMainPhotoUrl(value: String?) {
        properties.addProperty("Main photo URL", value)
    }

    fun setAdUrl(value: String?) {
        properties.addProperty("AD URL", value)
    }

    fun setHasPremiumActive(value: BrazeConstants.HasPremiumActive?) {
        value?.let {
            properties.addProperty("Has PF active", it.label)
        }
    }

    fun setKeyword(value: String?) {
        properties.addProperty("Keyword", value)
    }

    fun setReason(value: String?) {
        properties.addProperty("Reason", value)
    }

    fun setSellerId(value: Int) {
        properties.addProperty("Seller ID", value)
    }

    /**
     * The Gson tree is serialized and reparsed into org.json, because AppboyProperties takes a
     * JSONObject.
     */
    fun toBrazeProperties() = AppboyProperties(JSONObject(properties.toString()))
}
