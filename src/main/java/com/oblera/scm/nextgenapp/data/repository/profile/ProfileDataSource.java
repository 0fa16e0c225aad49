/*
 * Contract for looking up a profile id response for a user id as a one-shot RxJava Single.
 */
package com.oblera.scm.nextgenapp.data.repository.profile;

import com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation.ProfileIdResponse;

import io.reactivex.Single;

public interface ProfileDataSource {

    Single<ProfileIdResponse> getProgileId(String userId);
}
