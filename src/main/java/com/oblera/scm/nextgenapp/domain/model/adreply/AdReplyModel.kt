/*
 * Wraps an AdReplyMessage under the message key, next to the cc_sender flag, forming one
 * Serializable JSON payload.
 */
package com.oblera.scm.nextgenapp.domain.model.adreply

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AdReplyModel(
        @JsonProperty("cc_sender")
        val cc_sender: Boolean,
        @JsonProperty("message")
        val message: AdReplyMessage
) : Serializable
