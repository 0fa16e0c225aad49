/*
 * Jackson-mapped price entry that ignores unknown JSON properties.
 */
package com.oblera.scm.nextgenapp.data.entity.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PriceEntity (
    @JsonProperty("currency") val code: String,
    @JsonProperty("label") val label: String,
    @JsonProperty("price") val price: Int,
    @JsonProperty("price_value") val value: Int

        )
