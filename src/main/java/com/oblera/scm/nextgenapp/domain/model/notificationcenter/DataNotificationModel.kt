/*
 * Holds the optional url carried in a notification's data.
 */
package com.oblera.scm.nextgenapp.domain.model.notificationcenter

data class DataNotificationModel(
    val url: String?
)
