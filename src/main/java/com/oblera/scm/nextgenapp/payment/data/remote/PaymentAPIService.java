/*
 * Declares the GET request for an account's payment URL; with version "v1" and id "42" the path
 * becomes v1/private/accounts/42/payment/url.
 */
package com.oblera.scm.nextgenapp.payment.data.remote;

import com.oblera.scm.nextgenapp.data.entity.payment.PaymentYapoGetUrlApiModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PaymentAPIService {
    @GET("{version}/private/accounts/{account_id}/payment/url")
    Observable<PaymentYapoGetUrlApiModel> getPaymentData(@Path("version") String version, @Path("account_id") String linkPayment);
}
