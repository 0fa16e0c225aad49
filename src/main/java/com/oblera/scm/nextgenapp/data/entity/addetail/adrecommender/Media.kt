/*
 * Holds thumbnail and full-image URL strings, both defaulting to empty, and ignores any other JSON
 * fields.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Media(
    @JsonProperty("urlThumbnails") val urlThumbnails: String = "",
    @JsonProperty("urlImage") val urlImage: String = ""
)
