/*
 * Contract for the my-ads operations: fetch an account's ads and reactivate one ad, each returned
 * as an RxJava Observable.
 */
package com.oblera.scm.nextgenapp.data.repository.myads.datasource;

import com.oblera.scm.nextgenapp.domain.model.ad.MyAdsApiModel;
import com.oblera.scm.nextgenapp.models.EmptyResponseApiModel;

import io.reactivex.Observable;

public interface MyAdsDataSource {

    Observable<MyAdsApiModel> getMyAds(final String accountId);

    Observable<EmptyResponseApiModel> reviveAd(final String accountId, final String adId);
}
