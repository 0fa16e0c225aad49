/*
 * Turns the notification center API response for an account into the domain model. The repository
 * asks the factory for the API source on each call and maps the result through
 * toMyNotificationCenterModel. Network or mapping errors reach the subscriber as errors of the
 * returned Single.
 */
package com.oblera.scm.nextgenapp.data.repository.notificationcenter

import com.oblera.scm.nextgenapp.data.mapper.notificationcenter.toMyNotificationCenterModel
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.NotificationCenterDataSourceFactory
import com.oblera.scm.nextgenapp.domain.model.notificationcenter.NotificationCenterModel
import com.oblera.scm.nextgenapp.domain.repository.notificationcenter.NotificationCenterRepository
import io.reactivex.Maybe
import io.reactivex.Single

class NotificationCenterDataRepository(private val factory : NotificationCenterDataSourceFactory) : NotificationCenterRepository {

    override fun getNotificationCenter(accountId: String) : Single<NotificationCenterModel> {
        // The response is mapped inside flatMapMaybe and turned back into a Single, so each
        // successful response yields one model.
        return factory.provideApiDataSource().getNotificationCenter(accountId).flatMapMaybe { Maybe.just(it.toMyNotificationCenterModel()) }.toSingle()
                ?: Maybe.empty<NotificationCenterModel>().toSingle()
    }
}
