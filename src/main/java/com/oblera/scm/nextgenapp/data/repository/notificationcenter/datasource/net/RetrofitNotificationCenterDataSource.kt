/*
 * Fetches every notification for an account over HTTP through the Retrofit service configured by
 * BaseApiClient with the given BaseApiConfig.
 */
package com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.entity.notificationcenter.NotificationCenterResponse
import io.reactivex.Single

class RetrofitNotificationCenterDataSource(private val baseApiConfig: BaseApiConfig)
    : BaseApiClient<RetrofitNotificationCenterService>(baseApiConfig),
        NotificationCenterDataSource {

    /**
     * The call goes through getPrivateRequest, the base client's private-request path, and returns
     * the service's Single directly, with no mapping.
     */
    override fun getNotificationCenter(accountId:String) : Single<NotificationCenterResponse> =
            getPrivateRequest().getApiService(1).getAllMyNotifications(accountId)

}
