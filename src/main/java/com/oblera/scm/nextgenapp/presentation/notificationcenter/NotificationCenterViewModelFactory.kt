/*
 * Passes the factory's one GetNotificationCenter to every NotificationCenterViewModel it creates,
 * which a no-argument constructor could not receive.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblera.scm.nextgenapp.domain.usecase.notificationcenter.GetNotificationCenter
import com.oblera.scm.nextgenapp.presentation.notificationcenter.model.NotificationCenterViewModel

/** Builds the NotificationCenterViewModel with the notification centre use case. */
class NotificationCenterViewModelFactory(private val getNotificationCenter: GetNotificationCenter) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so each call returns a new NotificationCenterViewModel; asking for
     * another type fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NotificationCenterViewModel(getNotificationCenter) as T
}
