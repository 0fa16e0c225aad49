/*
 * One notification with numeric type and status codes and optional extra data.
 */
package com.oblera.scm.nextgenapp.domain.model.notificationcenter

data class NotificationModel(
    val id: String,
    val type: Int,
    val status: Int,
    val content: String,
    val date: String,
    val data: DataNotificationModel?
)
