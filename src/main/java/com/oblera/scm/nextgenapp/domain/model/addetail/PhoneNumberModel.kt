/*
 * Holds a labelled phone number value plus a boolean sms flag.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail

data class PhoneNumberModel(
    val label: String,
    val value: String,
    val sms: Boolean
)
