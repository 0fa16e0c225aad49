/*
 * Maps an ad-detail JSON payload onto an Ad, a string-to-string label map, and optional metadata.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.ad

import com.fasterxml.jackson.annotation.JsonProperty
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.models.submodels.SPTMetaData

data class AdDetailResponse (@JsonProperty("ad") val ad: Ad,
                             @JsonProperty("labelmap") val labelmap : Map<String, String>,
                             @JsonProperty("spt_metadata") val spt_metadata: SPTMetaData?)
