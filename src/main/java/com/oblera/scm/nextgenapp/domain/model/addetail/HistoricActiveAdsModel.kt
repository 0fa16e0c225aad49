/*
 * Pairs historic and active ad values, both held as strings.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail

data class HistoricActiveAdsModel(
    val historicAds: String,
    val activeAds: String
)
