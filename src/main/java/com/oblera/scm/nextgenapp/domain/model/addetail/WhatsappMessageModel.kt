/*
 * Pairs a phone number string with the message text for WhatsApp.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail

data class WhatsappMessageModel(
    val phone: String,
    val message: String
)
