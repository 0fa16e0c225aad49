/*
 * Declares the ad detail lookups. Each is keyed by an ad id string and returns a Single that
 * either emits one response or fails. The historic active ads call is the only one that emits a
 * list instead of a single response object.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource;

import com.oblera.scm.nextgenapp.data.entity.addetail.ad.AdDetailResponse;
import com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender.AdRecommenderResponse;
import com.oblera.scm.nextgenapp.data.entity.addetail.historicactiveads.HistoricActiveAdsResponse;
import com.oblera.scm.nextgenapp.data.entity.addetail.phone.PhoneNumberResponse;
import com.oblera.scm.nextgenapp.data.entity.addetail.whatsappmessage.WhatsappMessageResponse;

import io.reactivex.Single;

import java.util.List;

public interface AdDetailDataSource {

    Single<AdDetailResponse> getAdDetail(String adId);

    Single<AdRecommenderResponse> getAdRecommender(String adId);

    Single<PhoneNumberResponse> getPhoneNumber(String adId);

    Single<List<HistoricActiveAdsResponse>> getHistoricActiveAds(String adId);

    Single<WhatsappMessageResponse> getWhatsappMessage(String adId);
}
