/*
 * Sends ad replies through the Retrofit service obtained from BaseApiClient, which is set up with
 * the config passed in. postAdReply passes the listing ID and reply model straight to that service
 * and returns its Single unchanged.
 */
package com.oblera.scm.nextgenapp.data.repository.adreply.datasource.net.retrofit

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.AdReplyDataSource
import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyModel
import io.reactivex.Single
import retrofit2.Response

class RetrofitAdReplyDataSource(
    baseApiConfig: BaseApiConfig
) :
    BaseApiClient<RetrofitAdReplyService>(baseApiConfig), AdReplyDataSource {

    override fun postAdReply(listID: String, adReplyModel: AdReplyModel): Single<Response<Void>> {
        return getApiService(0).postAdReply(listID, adReplyModel)
    }
}
