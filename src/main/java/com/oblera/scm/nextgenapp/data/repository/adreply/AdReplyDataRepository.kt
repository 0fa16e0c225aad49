/*
 * Repository for ad replies. On every call it asks the factory for the API data source and
 * forwards the listing ID and reply model to it, returning the Retrofit Response as given, which
 * carries no body.
 */
package com.oblera.scm.nextgenapp.data.repository.adreply

import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.AdReplyDataSourceFactory
import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyModel
import com.oblera.scm.nextgenapp.domain.repository.adreply.AdReplyRepository
import io.reactivex.Single
import retrofit2.Response

class AdReplyDataRepository(private val factory: AdReplyDataSourceFactory) :
    AdReplyRepository {

    override fun postAdReply(listID: String, adReplyModel: AdReplyModel): Single<Response<Void>> {
        return factory.provideApiDataSource().postAdReply(listID, adReplyModel)
    }
}
