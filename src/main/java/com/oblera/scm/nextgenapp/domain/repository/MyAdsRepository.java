/*
 * Fetches ads as a MyAdsApiModel and revives one ad by id, both authorized by an OAuth token and
 * returned as RxJava Observables.
 */
package com.oblera.scm.nextgenapp.domain.repository;

import com.oblera.scm.nextgenapp.domain.model.ad.MyAdsApiModel;
import com.oblera.scm.nextgenapp.models.EmptyResponseApiModel;

import io.reactivex.Observable;

public interface MyAdsRepository {
    Observable<MyAdsApiModel> getMyAds(String oauthToken);

    Observable<EmptyResponseApiModel> reviveAd(String oauthToken, String adId);
}
