/*
 * Gson reply of the block call; status stays null if absent.
 */
package com.renvarix.encuentra24.data.model.blockedUsers

import com.google.gson.annotations.SerializedName

data class BlockUserResponse(
    @SerializedName("status")
    val status: String?,
)
