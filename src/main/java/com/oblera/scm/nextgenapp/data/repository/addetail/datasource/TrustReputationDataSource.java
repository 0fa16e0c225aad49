/*
 * Fetches reply-time data for a user id as a trust and reputation profile, emitted once through a
 * Single.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource;

import com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation.TrustReputationProfileResponse;

import io.reactivex.Single;

public interface TrustReputationDataSource {

    Single<TrustReputationProfileResponse> getReplyTime(String userId);
}
