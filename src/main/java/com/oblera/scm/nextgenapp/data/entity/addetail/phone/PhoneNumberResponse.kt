/*
 * Wraps the list of phone entries read from the JSON key phones.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.phone

import com.fasterxml.jackson.annotation.JsonProperty

data class PhoneNumberResponse(
    @JsonProperty("phones") val phones: List<PhoneNumberEntity>
)
