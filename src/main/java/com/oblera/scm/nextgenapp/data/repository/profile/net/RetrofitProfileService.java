/*
 * Retrofit declaration of a public GET that fills the profile_token path segment with the userId
 * argument and decodes a ProfileIdResponse.
 */
package com.oblera.scm.nextgenapp.data.repository.profile.net;

import com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation.ProfileIdResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RetrofitProfileService {

    @GET("public/profile/{profile_token}")
    Single<ProfileIdResponse> getProfileId(
            @Path("profile_token") String userId);

}
