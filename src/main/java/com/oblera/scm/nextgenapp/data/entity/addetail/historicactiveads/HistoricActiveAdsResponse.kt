/*
 * Holds Jackson-mapped active and historical ad totals for one id, plus historical counts split
 * per category and per subcategory.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.historicactiveads

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each JSON key is named explicitly, so renaming a Kotlin property keeps the wire format.
 */
data class HistoricActiveAdsResponse(
    @JsonProperty("activeAds")
    val activeAds: Int,
    @JsonProperty("historicalAds")
    val historicalAds: Int,
    @JsonProperty("historicalAdsPerCategory")
    val historicalAdsPerCategory: List<HistoricalAdsPerCategoryEntity>,
    @JsonProperty("historicalAdsPerSubcategory")
    val historicalAdsPerSubcategory: List<HistoricalAdsPerSubcategoryEntity>,
    @JsonProperty("id")
    val id: String
)
