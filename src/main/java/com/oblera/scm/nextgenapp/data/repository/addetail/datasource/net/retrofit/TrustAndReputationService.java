/*
 * Retrofit endpoint that fetches a seller's trust and reputation profile as one Single, placing
 * the given id inside a fixed, host-rooted profile path.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit;

import com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation.TrustReputationProfileResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TrustAndReputationService {
    @GET("/profile/sdrn:yapo:user:{userUUID}")
    Single<TrustReputationProfileResponse> getReplyTime(@Path("userUUID") String sellerAdId);
}
