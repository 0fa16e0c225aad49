/*
 * Builds a Retrofit client over the given base URL and OkHttp client, with Jackson for JSON bodies
 * and RxJava 2 for Observable results, and exposes one payment-URL request. The version passed at
 * construction is stored and inserted into the path of every request.
 */
package com.oblera.scm.nextgenapp.payment.data.remote;

import com.oblera.scm.nextgenapp.data.entity.payment.PaymentYapoGetUrlApiModel;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class PaymentAPIImp {

    private PaymentAPIService mPaymentAPIService;
    private String mVersion;

    public PaymentAPIImp(String baseUrl, String version, OkHttpClient client) {
        mVersion = version;
        setBaseUrlClient(baseUrl, client);
    }

    /**
     * Called once from the constructor; the service proxy it creates is reused for every call.
     */
    private void setBaseUrlClient(String baseUrl, OkHttpClient client) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mPaymentAPIService = retrofit.create(PaymentAPIService.class);

    }

    public Observable<PaymentYapoGetUrlApiModel> getPaymentData(final String linkPayment) {
        return mPaymentAPIService.getPaymentData(mVersion, linkPayment);
    }
}
