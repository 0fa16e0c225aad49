package com.oblera.scm.nextgenapp.data.entity.notificationcenter

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The link a notification opens; it may be absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationDataEntity(
    @JsonProperty("url")
    val url: String?
)
