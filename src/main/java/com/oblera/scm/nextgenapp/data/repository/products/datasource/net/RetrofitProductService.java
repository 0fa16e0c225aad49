/*
 * Retrofit declarations for the product catalogue and payment endpoints; the product listing is
 * public and filtered only by query parameters, while payment calls sit under a private
 * per-account path.
 */
package com.oblera.scm.nextgenapp.data.repository.products.datasource.net;

import com.oblera.scm.nextgenapp.data.entity.payment.DetailResponse;
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentResponse;
import com.oblera.scm.nextgenapp.data.entity.product.ProductResponseEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetrofitProductService {

    /**
     * Every map entry is sent as a query parameter, so the caller's map alone decides which
     * products come back.
     */
    @GET("public/products")
    Single<ProductResponseEntity> getProductList(@QueryMap Map<String, String> params);

    /**
     * Arguments bind to path segments by name, not by position: the first argument is the purchase
     * id even though account_id comes first in the URL.
     */
    @GET("private/accounts/{account_id}/purchase/{purchase_id}/payment/{token}")
    Single<PaymentResponse> getWebpayPayment(
            @Path("purchase_id") String purchase_id,
            @Path("token") String token,
            @Path("account_id") String userId);

    @GET("private/accounts/{account_id}/purchase/{purchase_id}/detail")
    Single<DetailResponse> getPaymentDetail(
            @Path("purchase_id") String purchase_id,
            @Path("account_id") String accountId
    );
}
