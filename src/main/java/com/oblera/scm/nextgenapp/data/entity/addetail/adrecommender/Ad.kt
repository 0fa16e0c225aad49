package com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One recommended ad. Media and currency may be missing from the payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Ad(
    @JsonProperty("listId") val listId: Long = 0,
    @JsonProperty("subject") val subject: String = "",
    @JsonProperty("publisherType") val publisherType: String = "",
    @JsonProperty("price") val price: Int = 0,
    @JsonProperty("category") val category: Category = Category(),
    @JsonProperty("location") val location: Location = Location(),
    @JsonProperty("media") val media: List<Media>? = null,
    @JsonProperty("currency") val currency: String? = null,
    @JsonProperty("sellerName") val sellerName: String = ""
)
