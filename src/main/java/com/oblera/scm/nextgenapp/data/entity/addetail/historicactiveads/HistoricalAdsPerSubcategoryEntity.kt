/*
 * Pairs a subcategory id with its historical ad count, read from JSON by Jackson.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.historicactiveads

import com.fasterxml.jackson.annotation.JsonProperty

data class HistoricalAdsPerSubcategoryEntity(
    @JsonProperty("count")
    val count: Int,
    @JsonProperty("id")
    val id: String
)
