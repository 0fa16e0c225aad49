/*
 * Carries the ad id, which Gson writes to JSON under the key "adid".
 */
package com.renvarix.encuentra24.data.model.ad

import com.google.gson.annotations.SerializedName

data class HideAdRequest(
    @SerializedName("adid")
    val adId: Long,
)
