/*
 * Loads purchasable products for an ad, either as lists by kind (bump, upselling, combo) or as a
 * single product (AutoFact, inserting fee). It also starts a Webpay payment with a return URL and
 * fetches a payment's detail by order id, each returned as an RxJava Single keyed by ad id.
 */
package com.oblera.scm.nextgenapp.domain.repository;

import com.oblera.scm.nextgenapp.data.entity.payment.DetailResponse;
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentResponse;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;

import io.reactivex.Single;

import java.util.List;

public interface ProductRepository {

    Single<List<ProductModel>> getBumpProductList(String adId);

    Single<List<ProductModel>> getUpSellingProductList(String adId);

    Single<List<ProductModel>> getComboProductList(String adId);

    Single<ProductModel> getAutoFactProduct(String adId);

    Single<ProductModel> getInsertingFeeProduct(String adId);

    Single<PaymentResponse> getWebpayPayment(String adId, String productIds, String returnUrl);

    Single<DetailResponse> getPaymentDetail(String adId, String orderId);
}
