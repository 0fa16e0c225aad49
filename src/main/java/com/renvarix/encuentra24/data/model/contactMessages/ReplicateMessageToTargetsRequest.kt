package com.renvarix.encuentra24.data.model.contactMessages

import com.google.gson.annotations.SerializedName

/** The ads the message goes to; the message itself is named by the call's "id" query. */
data class ReplicateMessageToTargetsRequest(
    @SerializedName("targets")
    val targets: List<Long?>?,
)
