/*
 * Holds an account's notification center data as LiveData. loadNotifications runs the
 * GetNotificationCenter use case with the given account id, and each successful result replaces
 * the value of notificationCenter for its observers. When the ViewModel is cleared, the use case
 * is disposed.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.oblera.scm.nextgenapp.domain.model.notificationcenter.NotificationCenterModel
import com.oblera.scm.nextgenapp.domain.usecase.notificationcenter.GetNotificationCenter
import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

class NotificationCenterViewModel(private val getNotificationCenter: GetNotificationCenter) : ViewModel() {
    var notificationCenter: MutableLiveData<NotificationCenterModel> = MutableLiveData()

    fun loadNotifications(accountId: String) {
            getNotificationCenter.execute(object : DisposableSingleObserver<NotificationCenterModel>() {
                override fun onSuccess(notificationCenterModel: NotificationCenterModel) {
                    notificationCenter.value = notificationCenterModel
                }

                // Errors only go to the debug log, and notificationCenter keeps whatever value it
                // held before.
                override fun onError(e: Throwable) {
                    Timber.d("e.message notification center= " + e.message)
                }
            }, GetNotificationCenter.Params(accountId))
    }

    override fun onCleared() {
        super.onCleared()
        getNotificationCenter.dispose()
    }
}
