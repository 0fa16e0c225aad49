/*
 * Retrofit binding for posting an ad reply: the list id is put into the path segment and the model
 * is serialized as the request body, with the Void response keeping only status and headers.
 */
package com.oblera.scm.nextgenapp.data.repository.adreply.datasource.net.retrofit;

import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RetrofitAdReplyService {

    @POST("public/ads/{list_id}/messages")
    Single<Response<Void>> postAdReply(@Path("list_id") final String listId, @Body final AdReplyModel adReplyEntity);

}
