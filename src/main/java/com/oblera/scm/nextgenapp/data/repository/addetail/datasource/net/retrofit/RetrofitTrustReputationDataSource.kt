/*
 * Adapts the injected trust and reputation Retrofit service to the TrustReputationDataSource
 * interface.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit

import com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation.TrustReputationProfileResponse
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.TrustReputationDataSource
import io.reactivex.Single

class RetrofitTrustReputationDataSource(
    private val trustAndReputationService: TrustAndReputationService
) : TrustReputationDataSource {

    /**
     * Passes the uuid straight to the service and returns its Single as is, so any errors reach
     * the subscriber.
     */
    override fun getReplyTime(uuid: String): Single<TrustReputationProfileResponse> =
        trustAndReputationService.getReplyTime(uuid)
}
