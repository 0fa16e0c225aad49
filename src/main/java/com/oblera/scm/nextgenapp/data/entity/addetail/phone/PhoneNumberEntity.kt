/*
 * Holds one phone entry's label and value, with an sms flag that may be null.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.phone

import com.fasterxml.jackson.annotation.JsonProperty

data class PhoneNumberEntity(
    @JsonProperty("label") val label: String,
    @JsonProperty("value") val value: String,
    @JsonProperty("sms") val sms: Boolean?
)
