/*
 * Pairs an Ad with a label map, without the metadata that AdDetailResponse adds.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.ad

import com.fasterxml.jackson.annotation.JsonProperty
import com.oblera.scm.nextgenapp.models.submodels.Ad

data class PublicAd(
    @JsonProperty("ad") val ad: Ad,
    @JsonProperty("labelmap") val labelMap: Map<String, String>
)
