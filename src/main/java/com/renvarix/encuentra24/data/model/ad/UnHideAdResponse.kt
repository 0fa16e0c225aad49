/*
 * Holds the status text that Gson reads from the JSON key "status".
 */
package com.renvarix.encuentra24.data.model.ad

import com.google.gson.annotations.SerializedName

data class UnHideAdResponse(
    @SerializedName("status")
    val status: String,
)
