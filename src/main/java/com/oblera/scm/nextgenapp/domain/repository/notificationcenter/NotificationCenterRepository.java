/*
 * Declares one lookup that emits the notification center model for a given account id as an RxJava
 * Single.
 */
package com.oblera.scm.nextgenapp.domain.repository.notificationcenter;

import com.oblera.scm.nextgenapp.domain.model.notificationcenter.NotificationCenterModel;

import io.reactivex.Single;

public interface NotificationCenterRepository {
    Single<NotificationCenterModel> getNotificationCenter(String accountId);
}
