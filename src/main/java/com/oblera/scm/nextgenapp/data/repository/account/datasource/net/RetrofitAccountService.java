/*
 * Declares two Retrofit HTTP calls on a single account resource: a GET that reads it with extra
 * query parameters and a PATCH that sends a JSON body. Both place the token value in the
 * {account_id} path segment.
 */
package com.oblera.scm.nextgenapp.data.repository.account.datasource.net;

import com.oblera.scm.nextgenapp.data.entity.AccountsResponseEntity;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.net.request.AccountUpdateRequest;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetrofitAccountService {
    @GET("private/accounts/{account_id}")
    Observable<AccountsResponseEntity> getMyAccount(@Path("account_id") String token,
                                                    @QueryMap Map<String, String> params);

    @PATCH("private/accounts/{account_id}")
    Observable<AccountsResponseEntity> updateAccount(@Path("account_id") String token,
                                                     @Body AccountUpdateRequest body);
}
