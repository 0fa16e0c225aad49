/*
 * Groups a non-null list of NotificationModel entries for one notification center.
 */
package com.oblera.scm.nextgenapp.domain.model.notificationcenter

data class NotificationCenterModel(
    val notification: List<NotificationModel>
)
