/*
 * Jackson-mapped code and label pair; unknown JSON properties are skipped instead of failing
 * deserialization.
 */
package com.oblera.scm.nextgenapp.data.entity.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LabelEntity(
    @JsonProperty("code") val code: String,
    @JsonProperty("label") val label: String
)
