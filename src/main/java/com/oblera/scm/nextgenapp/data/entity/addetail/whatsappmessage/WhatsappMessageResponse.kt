/*
 * Holds the phone and message pair that Jackson reads from a response, then copies both into the
 * domain WhatsappMessageModel.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.whatsappmessage

import com.fasterxml.jackson.annotation.JsonProperty
import com.oblera.scm.nextgenapp.domain.model.addetail.WhatsappMessageModel

class WhatsappMessageResponse(
    @JsonProperty("phone")
    val phone: String,
    @JsonProperty("message")
    val message: String
)

/**
 * Copies both strings field for field, with no checks or changes.
 */
fun WhatsappMessageResponse.mapToWhatsappMessageModel(): WhatsappMessageModel {
    return WhatsappMessageModel(phone = this.phone, message = this.message)
}
