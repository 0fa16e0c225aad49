/*
 * Reads product offers and payment data for the domain layer. Each method gets the API source from
 * the factory at call time, calls it, and maps product entities to ProductModel with toModel. The
 * two payment methods return the response entities as the source gives them. All results are lazy
 * RxJava Singles, so no request runs until someone subscribes.
 */
package com.oblera.scm.nextgenapp.data.repository.products

import com.oblera.scm.nextgenapp.data.entity.payment.DetailResponse
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentResponse
import com.oblera.scm.nextgenapp.data.entity.product.ProductEntity
import com.oblera.scm.nextgenapp.data.entity.product.toModel
import com.oblera.scm.nextgenapp.data.repository.products.datasource.ProductDataSource
import com.oblera.scm.nextgenapp.data.repository.products.datasource.ProductDataSourceFactory
import com.oblera.scm.nextgenapp.domain.model.ProductModel
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository
import io.reactivex.Single

class ProductDataRepository(private val productDataSourceFactory: ProductDataSourceFactory) : ProductRepository {

    /**
     * Overwritten with the factory's source at the start of most calls. It holds only the last
     * source handed out; no method reads it before that assignment.
     */
    private lateinit var apiDataSource: ProductDataSource

    override fun getBumpProductList(categoryCode: String): Single<List<ProductModel>> {
        apiDataSource = productDataSourceFactory.provideApiDataSource()
        // The outer map changes the Single's value; the inner map converts each entity in order,
        // so an empty list stays empty.
        return apiDataSource.getBumpProductList(categoryCode).map {
            it.map {product: ProductEntity ->  product.toModel() }
        }
    }

    override fun getComboProductList(categoryCode: String): Single<List<ProductModel>> {
        apiDataSource = productDataSourceFactory.provideApiDataSource()
        return apiDataSource.getComboProductList(categoryCode).map {
            it.map {product: ProductEntity ->  product.toModel() }
        }
    }

    override fun getUpSellingProductList(categoryCode: String): Single<List<ProductModel>> {
        apiDataSource = productDataSourceFactory.provideApiDataSource()
        return apiDataSource.getUpSellingProductList(categoryCode).map {
            it.map {product: ProductEntity ->  product.toModel() }
        }
    }

    /**
     * Category code selects the product; the single entity is mapped to a model the same way as
     * list items.
     */
    override fun getAutoFactProduct(categoryCode: String): Single<ProductModel> {
        apiDataSource = productDataSourceFactory.provideApiDataSource()
        return apiDataSource.getAutoFactProduct(categoryCode).map { it.toModel() }
    }

    override fun getInsertingFeeProduct(categoryCode: String): Single<ProductModel> {
        apiDataSource = productDataSourceFactory.provideApiDataSource()
        return apiDataSource.getInsertingFeeProduct(categoryCode).map { it.toModel() }
    }

    override fun getWebpayPayment(paymentId: String, token: String, accountId: String) : Single<PaymentResponse> {
        apiDataSource = productDataSourceFactory.provideApiDataSource()
        // The PaymentResponse is passed through unchanged, so callers work with the data-layer
        // entity.
        return apiDataSource.getWebpayPayment(paymentId, token, accountId)
    }

    override fun getPaymentDetail(paymentId: String, accountId: String): Single<DetailResponse> {
        // Unlike the other methods, this one takes the source from the factory directly and leaves
        // apiDataSource unchanged.
        return productDataSourceFactory.provideApiDataSource().getPaymentDetail(paymentId, accountId)
    }

}
