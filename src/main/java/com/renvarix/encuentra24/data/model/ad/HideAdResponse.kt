/*
 * Holds the status string that Gson reads from the JSON "status" field.
 */
package com.renvarix.encuentra24.data.model.ad

import com.google.gson.annotations.SerializedName

data class HideAdResponse(
    @SerializedName("status")
    val status: String,
)
