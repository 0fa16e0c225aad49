/*
 * Posts a reply to a listing and emits the raw Retrofit Response, so callers check its status; the
 * body is Void.
 */
package com.oblera.scm.nextgenapp.domain.repository.adreply;

import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyModel;

import io.reactivex.Single;

import retrofit2.Response;

public interface AdReplyRepository {
    Single<Response<Void>> postAdReply(String listId, AdReplyModel model);
}
