/*
 * Jackson-bound wrapper that reads the notifications array straight into domain NotificationModel
 * items, and ignores extra JSON keys instead of failing.
 */
package com.oblera.scm.nextgenapp.data.entity.notificationcenter

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.oblera.scm.nextgenapp.domain.model.notificationcenter.NotificationModel

@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationCenterResponse(
    @JsonProperty("notifications")
    val notifications: List<NotificationModel>
)
