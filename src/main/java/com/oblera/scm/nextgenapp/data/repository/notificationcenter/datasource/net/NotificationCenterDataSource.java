/*
 * Contract for loading a user's notification center data as a one-shot RxJava Single, keyed by a
 * user id string.
 */
package com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net;

import com.oblera.scm.nextgenapp.data.entity.notificationcenter.NotificationCenterResponse;

import io.reactivex.Single;

public interface NotificationCenterDataSource {

    Single<NotificationCenterResponse> getNotificationCenter(String userId);
}
