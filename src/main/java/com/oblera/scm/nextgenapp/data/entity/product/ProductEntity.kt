/*
 * Jackson-mapped product with text fields, prices and labels; unknown JSON properties are ignored.
 */
package com.oblera.scm.nextgenapp.data.entity.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductEntity(

    @JsonProperty("efficiency") val efficiency: String,
    @JsonProperty("id") val id: String,
    @JsonProperty("label") val label: String,
    @JsonProperty("long_description") val description: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("prices") val priceList: List<PriceEntity>?,
    @JsonProperty("type") val type: String,
    @JsonProperty("label_list") val labelList: List<LabelEntity>?

)
