/*
 * Retrofit interface for the account endpoints, where Retrofit turns each annotated method into an
 * HTTP request relative to the base URL of the Retrofit instance that builds it.
 */
package cl.evveria.user.account.data.datasource.remote;

import cl.evveria.user.account.data.datasource.remote.model.AccountApiModel;
import cl.evveria.user.account.data.datasource.remote.model.AccountsRequest;
import cl.evveria.user.account.data.datasource.remote.model.UpdateAccountApiModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetrofitAccountService {

    /**
     * Wrapping the reply in Response means non-2xx replies still emit, so callers must read the
     * status code themselves instead of getting an HttpException.
     */
    @POST("private/accounts")
    Single<Response<AccountApiModel>> createAccount(
        @Header("Authorization") String basicAuth,
        @Body AccountsRequest request);

    @POST("private/accounts")
    Single<Response<AccountApiModel>> createAccount(
        @Header("Authorization") String basicAuth);

    /**
     * Sends the same POST as the header-only createAccount overload, and only the method name
     * differs.
     */
    @POST("private/accounts")
    Single<Response<AccountApiModel>> login(
        @Header("Authorization") String basicAuth);

    @PATCH("private/accounts/{account_id}")
    Single<AccountApiModel> updateAccount(
        @Path("account_id") String accountId,
        @Body UpdateAccountApiModel request);

    @GET("private/accounts/{account_id}")
    Single<AccountApiModel> getAccount(
        @Path("account_id") String id,
        @QueryMap Map<String, String> options);

    /**
     * Completes on a 2xx reply and ignores any body, while a non-2xx reply arrives as an error.
     */
    @POST("private/accounts/otp")
    Completable recoverPassword(
        @Body AccountsRequest request);
}
