/*
 * Supplies the notification center data source to the repository. It hands back the
 * Retrofit-backed instance it was constructed with, exposed only through the
 * NotificationCenterDataSource interface.
 */
package com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource

import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net.NotificationCenterDataSource
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net.RetrofitNotificationCenterDataSource

class NotificationCenterDataSourceFactory(private val retrofitNotificationCenterDataSource: RetrofitNotificationCenterDataSource) {

    fun provideApiDataSource(): NotificationCenterDataSource = retrofitNotificationCenterDataSource

}
