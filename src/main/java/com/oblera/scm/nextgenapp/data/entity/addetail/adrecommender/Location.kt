/*
 * Holds region and commune names and ids, and each field defaults to 0 or an empty string.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender

import com.fasterxml.jackson.annotation.JsonProperty

data class Location(
    @JsonProperty val regionId: Int = 0,
    @JsonProperty val communeName: String = "",
    @JsonProperty val regionName: String = "",
    @JsonProperty val communeId: Int = 0
)
