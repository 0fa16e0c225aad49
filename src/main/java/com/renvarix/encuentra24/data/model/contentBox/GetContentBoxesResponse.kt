package com.renvarix.encuentra24.data.model.contentBox

import com.google.gson.annotations.SerializedName

/** The content boxes, in the order the server lists them. */
class GetContentBoxesResponse : ArrayList<GetContentBoxesResponse.ContentBox>() {

    data class ContentBox(
        @SerializedName("identifier") val identifier: String?,
        @SerializedName("content") val content: String?,
    )
}
