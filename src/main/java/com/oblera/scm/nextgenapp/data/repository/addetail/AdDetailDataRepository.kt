/*
 * Implements AdDetailRepository by fetching ad-related data through the factory's data sources and
 * mapping each RxJava Single result to a domain model. Ad details and recommendations go through
 * the injected mappers, while phone number, reply time, historic ads and WhatsApp message use
 * conversion functions from the entity packages. Reply time comes from the trust data source, and
 * every other call uses the API data source. Each method asks the factory for its data source
 * again on every call.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail

import com.oblera.scm.nextgenapp.data.entity.addetail.historicactiveads.HistoricActiveAdsResponseKt
import com.oblera.scm.nextgenapp.data.entity.addetail.phone.toPhoneNumberModel
import com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation.TrustReputationProfileResponseKt
import com.oblera.scm.nextgenapp.data.entity.addetail.whatsappmessage.mapToWhatsappMessageModel
import com.oblera.scm.nextgenapp.data.mapper.addetail.AdDetailMapper
import com.oblera.scm.nextgenapp.data.mapper.addetail.AdRecommenderMapper
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.AdDetailDataSourceFactory
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel
import com.oblera.scm.nextgenapp.domain.model.addetail.AdRecommenderModel
import com.oblera.scm.nextgenapp.domain.model.addetail.HistoricActiveAdsModel
import com.oblera.scm.nextgenapp.domain.model.addetail.PhoneNumberModel
import com.oblera.scm.nextgenapp.domain.model.addetail.ReplyTimeModel
import com.oblera.scm.nextgenapp.domain.model.addetail.WhatsappMessageModel
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository

import io.reactivex.Maybe
import io.reactivex.Single

class AdDetailDataRepository(private val factory: AdDetailDataSourceFactory,
                             private val adDetailMapper: AdDetailMapper,
                             private val adRecommenderMapper: AdRecommenderMapper) : AdDetailRepository {

    override fun getAdDetails(adId: String): Single<AdDetailModel> = factory.provideApiDataSource().getAdDetail(adId)
        .map { adDetailMapper.reverseMap(it) }

    /**
     * Only the first phone entry is mapped. If the phones list is empty, index 0 throws inside
     * map, so the Single fails with IndexOutOfBoundsException.
     */
    override fun getPhoneNumber(adId: String): Single<PhoneNumberModel> = factory.provideApiDataSource().getPhoneNumber(adId)
        .map { it.phones[0].toPhoneNumberModel() }

    /**
     * The safe calls handle a null return from getReplyTime. In that case an empty Maybe is
     * converted to a Single, which fails with NoSuchElementException when subscribed.
     */
    override fun getReplyTime(uuid: String): Single<ReplyTimeModel> = factory.provideTrustApiDatasource().getReplyTime(uuid)
        ?.flatMapMaybe { Maybe.just(TrustReputationProfileResponseKt.mapToReplyTimeModel(it)) }
        ?.toSingle() ?: Maybe.empty<ReplyTimeModel>().toSingle()

    /**
     * Maybe.just always emits a value, so this flatMapMaybe and toSingle pair produces the same
     * mapped model that a plain map would.
     */
    override fun getHistoricActiveAds(token: String): Single<HistoricActiveAdsModel> = factory.provideApiDataSource().getHistoricActiveAds(token)
        .flatMapMaybe { Maybe.just(HistoricActiveAdsResponseKt.mapToHisctoricActiveAdsModel(it)) }
        .toSingle() ?: Maybe.empty<HistoricActiveAdsModel>().toSingle()

    override fun getWhatsappMessage(listId: String): Single<WhatsappMessageModel> = factory.provideApiDataSource().getWhatsappMessage(listId)
        .flatMapMaybe { Maybe.just(it.mapToWhatsappMessageModel()) }
        .toSingle() ?: Maybe.empty<WhatsappMessageModel>().toSingle()

    override fun getAdRecommender(listId: String): Single<AdRecommenderModel> = factory.provideApiDataSource().getAdRecommender(listId)
        .map { adRecommenderMapper.reverseMap(it) }
}
