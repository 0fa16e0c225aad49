/*
 * Retrofit endpoints for an account's ads, with the account and ad ids filled into the URL path.
 */
package com.oblera.scm.nextgenapp.data.repository.myads.datasource.net;

import com.oblera.scm.nextgenapp.domain.model.ad.MyAdsApiModel;
import com.oblera.scm.nextgenapp.models.EmptyResponseApiModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitMyAdsService {

    /**
     * Retrofit adds one status query parameter per list element, so a list of two statuses yields
     * status=a&status=b, while an empty list adds none.
     */
    @GET("private/accounts/{account_id}/ads")
    Observable<MyAdsApiModel> getMyAds(@Path("account_id") final String accountId,
                                       @Query("status") final List<String> statusList
    );

    @POST("private/accounts/{account_id}/ads/reactivate/{ad_id}")
    Observable<EmptyResponseApiModel> reviveAd(@Path("account_id") String accountId, @Path("ad_id") String adId);
}
