/*
 * Carries an ad reply's message text and contact details as JSON-mapped, Serializable values.
 */
package com.oblera.scm.nextgenapp.domain.model.adreply

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Jackson leaves out any empty string field here when writing JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AdReplyMessage(
        @JsonProperty("body")
        val body: String,
        @JsonProperty("email")
        val email: String,
        @JsonProperty("name")
        val name: String,
        @JsonProperty("phone")
        val phone: String
) : Serializable
