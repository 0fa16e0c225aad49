/*
 * Extension that builds a NotificationCenterModel from a NotificationCenterResponse by passing its
 * notifications value to the model unchanged.
 */
package com.oblera.scm.nextgenapp.data.mapper.notificationcenter

import com.oblera.scm.nextgenapp.data.entity.notificationcenter.NotificationCenterResponse
import com.oblera.scm.nextgenapp.domain.model.notificationcenter.NotificationCenterModel

fun NotificationCenterResponse.toMyNotificationCenterModel(): NotificationCenterModel =
    NotificationCenterModel(
        notifications
    )
