/*
 * Declares the Retrofit GET endpoints behind an ad's detail screen: the ad itself, its phone
 * number, a contact message and suggested ads, each keyed by ad or list id, plus profile stats
 * keyed by a token. Each method returns an RxJava Single that emits one parsed response or an
 * error.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit;

import com.oblera.scm.nextgenapp.data.entity.addetail.ad.AdDetailResponse;
import com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender.AdRecommenderResponse;
import com.oblera.scm.nextgenapp.data.entity.addetail.historicactiveads.HistoricActiveAdsResponse;
import com.oblera.scm.nextgenapp.data.entity.addetail.phone.PhoneNumberResponse;
import com.oblera.scm.nextgenapp.data.entity.addetail.whatsappmessage.WhatsappMessageResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RetrofitAdDetailService {
    @GET("public/ads/{ad_id}")
    Single<AdDetailResponse> getAdDetail(@Path("ad_id") String id);

    @GET("public/profile/stats/{token}")
    Single<List<HistoricActiveAdsResponse>> getHistoricActiveAds(@Path("token") String token);

    @GET("public/ads/{ad_id}/phone")
    Single<PhoneNumberResponse> getPhoneNumber(@Path("ad_id") String id);

    @GET("public/ad_contact/{listId}")
    Single<WhatsappMessageResponse> getWhatsappMessage(@Path("listId") String id);

    /**
     * Because this path has a leading slash, Retrofit resolves it against the host root of the
     * base URL instead of appending it to the base path. The paths above do not have one. The
     * query values for limit and params are fixed here for every call.
     */
    @GET("/buyers/search/recommendations/suggested-ads/{listId}?limit=4&params=category,categoryDescription,region,publishertype")
    Single<AdRecommenderResponse> getAdRecommender(@Path("listId") String id);
}
