/*
 * Gson-mapped holder for a response's message and status, both nullable when absent.
 */
package com.renvarix.encuentra24.data.model.user

import com.google.gson.annotations.SerializedName

data class DeleteCurrentUserResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?
)
