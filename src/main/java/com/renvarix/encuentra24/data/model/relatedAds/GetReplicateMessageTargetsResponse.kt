/*
 * Holds the parsed reply to a request for replicate-message targets: a status string plus related
 * ads, each read from JSON by Gson through its SerializedName keys. Gson assigns fields by
 * reflection without Kotlin null checks, so a key missing from the JSON leaves even a non-nullable
 * property null or zero.
 */
package com.renvarix.encuentra24.data.model.relatedAds

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "ads" fills relatedAds, keeping each ad under its JSON object key.
 */
data class GetReplicateMessageTargetsResponse(@SerializedName("status") val status: String,
                                              @SerializedName("ads") val relatedAds: Map<String, RelatedAd>) {

    /**
     * Fields typed nullable here are those the model expects may be absent or null in the JSON.
     */
    data class RelatedAd(@SerializedName("f_position") val fPosition: Int?,
                         @SerializedName("f_category") val fCategory: String,
                         @SerializedName("f_location") val fLocation: String,
                         @SerializedName("f_company") val fCompany: String,
                         @SerializedName("f_lotsize") val fLotSize: Int?,
                         @SerializedName("f_mileage") val fMileage: String?,
                         @SerializedName("f_square") val fSquare: Int,
                         @SerializedName("tooltip") val tooltip: String,
                         @SerializedName("f_rooms") val fRooms: Int,
                         @SerializedName("f_descr") val fDescr: String?,
                         @SerializedName("f_year") val fYear: String?,
                         @SerializedName("f_fuel") val fFuel: String?,
                         @SerializedName("userid") val userid: Int,
                         @SerializedName("title") val title: String,
                         @SerializedName("price") val price: String,
                         @SerializedName("used") val used: Boolean?,
                         @SerializedName("url") val url: String,
                         @SerializedName("img") val img: String)
}
