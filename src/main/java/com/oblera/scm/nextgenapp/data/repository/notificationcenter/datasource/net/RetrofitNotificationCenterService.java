/*
 * Retrofit declaration of one GET on the account's notifications path; the userId argument fills
 * the account_id segment and the body is decoded into a NotificationCenterResponse.
 */
package com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net;

import com.oblera.scm.nextgenapp.data.entity.notificationcenter.NotificationCenterResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RetrofitNotificationCenterService {

    @GET("private/accounts/{account_id}/notifications")
    Single<NotificationCenterResponse> getAllMyNotifications(@Path("account_id") String userId);
}
