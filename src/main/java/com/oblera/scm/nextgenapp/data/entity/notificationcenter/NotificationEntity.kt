/*
 * Jackson-bound notification record with a string id and content, integer type and status codes, a
 * date kept as a raw unparsed string, and a nested data object. Unknown JSON keys are skipped
 * rather than making deserialization fail.
 */
package com.oblera.scm.nextgenapp.data.entity.notificationcenter

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationEntity(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("content")
    val content: String,
    @JsonProperty("type")
    val type: Int,
    @JsonProperty("status")
    val status: Int,
    @JsonProperty("date")
    val date: String,
    @JsonProperty("data")
    val data: NotificationDataEntity
)
