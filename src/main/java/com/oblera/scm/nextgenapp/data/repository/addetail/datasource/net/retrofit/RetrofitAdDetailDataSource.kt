/*
 * Implements the ad detail data source by forwarding each call to a Retrofit service obtained from
 * BaseApiClient and returning that service's Single unchanged. Four calls go through
 * getApiService(0) and the configured API, while the recommender call goes to its own host.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.entity.addetail.ad.AdDetailResponse
import com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender.AdRecommenderResponse
import com.oblera.scm.nextgenapp.data.entity.addetail.historicactiveads.HistoricActiveAdsResponse
import com.oblera.scm.nextgenapp.data.entity.addetail.phone.PhoneNumberResponse
import com.oblera.scm.nextgenapp.data.entity.addetail.whatsappmessage.WhatsappMessageResponse
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.AdDetailDataSource
import io.reactivex.Single

class RetrofitAdDetailDataSource(
    private val baseApiConfig: BaseApiConfig
) : BaseApiClient<RetrofitAdDetailService>(baseApiConfig), AdDetailDataSource {

    /**
     * Each call fetches the service again with argument 0 and passes the id straight through, so
     * no mapping or error handling happens here.
     */
    override fun getAdDetail(adId: String): Single<AdDetailResponse> =
        getApiService(0).getAdDetail(adId)

    override fun getPhoneNumber(adId: String): Single<PhoneNumberResponse> =
        getApiService(0).getPhoneNumber(adId)

    override fun getHistoricActiveAds(token: String): Single<List<HistoricActiveAdsResponse>> =
        getApiService(0).getHistoricActiveAds(token)

    override fun getWhatsappMessage(listId: String): Single<WhatsappMessageResponse> =
        getApiService(0).getWhatsappMessage(listId)

    /**
     * Unlike the other calls, this builds the service against the fixed recommender host given
     * here instead of the configured base.
     */
    override fun getAdRecommender(listId: String): Single<AdRecommenderResponse> =
        getApiServiceNoNGA("https://recommender-api.example").getAdRecommender(listId)

}
