/*
 * Contract for posting a reply model under a listing id, answered by a Single of the bodiless HTTP
 * response.
 */
package com.oblera.scm.nextgenapp.data.repository.adreply.datasource;

import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyModel;

import io.reactivex.Single;

import retrofit2.Response;

public interface AdReplyDataSource {

    Single<Response<Void>> postAdReply(final String listId, final AdReplyModel adReplyEntity);

}
