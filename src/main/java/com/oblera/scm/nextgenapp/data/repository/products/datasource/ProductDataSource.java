/*
 * Declares the product and payment lookups a source must offer, each as a one-shot RxJava Single;
 * product queries are keyed by an ad id, while payment queries take account and payment ids.
 */
package com.oblera.scm.nextgenapp.data.repository.products.datasource;

import com.oblera.scm.nextgenapp.data.entity.payment.DetailResponse;
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentResponse;
import com.oblera.scm.nextgenapp.data.entity.product.ProductEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * Interface to be implemented for sources of products
 */
public interface ProductDataSource {

    Single<List<ProductEntity>> getUpSellingProductList(String adId);

    Single<List<ProductEntity>> getComboProductList(String adId);

    Single<List<ProductEntity>> getBumpProductList(String adId);

    Single<ProductEntity> getAutoFactProduct(String adId);

    Single<ProductEntity> getInsertingFeeProduct(String adId);

    /**
     * Arguments come in payment id, account id, token order, while the Retrofit service takes
     * purchase id, token, account id, so an implementation must reorder them when forwarding.
     */
    Single<PaymentResponse> getWebpayPayment(String paymentId, String acountId, String token);

    Single<DetailResponse> getPaymentDetail(String accountId, String paymentId);
}
