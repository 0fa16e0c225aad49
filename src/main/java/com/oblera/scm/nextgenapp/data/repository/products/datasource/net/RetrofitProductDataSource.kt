/*
 * Fetches product lists and payment data over HTTP and returns each result as an RxJava Single.
 * The five product methods make the same getProductList call on service index 0. They differ only
 * in the type string placed in the two-entry argument map. The list methods return the whole
 * productEntityList, while the single-product methods take its element at FIRST_ITEM. The two
 * payment methods call service index 1 and return its Single unchanged.
 */
package com.oblera.scm.nextgenapp.data.repository.products.datasource.net

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.entity.payment.DetailResponse
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentResponse
import com.oblera.scm.nextgenapp.data.entity.product.ProductEntity
import com.oblera.scm.nextgenapp.data.repository.products.datasource.ProductDataSource

import io.reactivex.Single

class RetrofitProductDataSource(baseApiConfig: BaseApiConfig) : BaseApiClient<RetrofitProductService>(baseApiConfig), ProductDataSource {

  private var FIRST_ITEM = 0
  /**
   * ARG_CATEGORY and ARG_TYPE are the only two keys in every map sent to getProductList, so
   * renaming either one changes the request for all five product methods.
   */
  private val ARG_CATEGORY = "category"
  private val ARG_TYPE = "type"

  // Product lists use the JACKSON converter (service 0), payments use service 1
  override fun getBumpProductList(categoryCode: String): Single<List<ProductEntity>> {
    // A new map is built on each call; for example, categoryCode "X" gives {category=X,
    // type=BUMP}.
    return privateRequest.getApiService(0).getProductList(hashMapOf(Pair(ARG_CATEGORY, categoryCode), Pair(ARG_TYPE, "BUMP")))
        .map { productResponseEntity ->
          productResponseEntity.productEntityList
        }
  }

  override fun getComboProductList(categoryCode: String): Single<List<ProductEntity>> {
    return privateRequest.getApiService(0).getProductList(hashMapOf(Pair(ARG_CATEGORY, categoryCode), Pair(ARG_TYPE, "COMBO_DASHBOARD")))
        .map { productResponseEntity ->
          productResponseEntity.productEntityList
        }
  }

  override fun getUpSellingProductList(categoryCode: String): Single<List<ProductEntity>> {
    return privateRequest.getApiService(0).getProductList(hashMapOf(Pair(ARG_CATEGORY, categoryCode), Pair(ARG_TYPE, "COMBO_UPSELLING")))
        .map { productResponseEntity ->
          productResponseEntity.productEntityList
        }
  }

  override fun getAutoFactProduct(categoryCode: String): Single<ProductEntity> {
    return privateRequest.getApiService(0).getProductList(hashMapOf(Pair(ARG_CATEGORY, categoryCode), Pair(ARG_TYPE, "AUTOFACT")))
        .map { productResponseEntity ->
          productResponseEntity.productEntityList.get(FIRST_ITEM)
        }
  }

  override fun getInsertingFeeProduct(categoryCode: String): Single<ProductEntity> {
    return privateRequest.getApiService(0).getProductList(hashMapOf(Pair(ARG_CATEGORY, categoryCode), Pair(ARG_TYPE, "INSERTING_FEE")))
        .map { productResponseEntity ->
          productResponseEntity.productEntityList.get(FIRST_ITEM)
        }
  }

  override fun getWebpayPayment(paymentId: String, wsToken: String, accountId: String): Single<PaymentResponse> {
    return privateRequest.getApiService(1).getWebpayPayment(paymentId, wsToken, accountId)
  }

  override fun getPaymentDetail(paymentId: String, accountId: String): Single<DetailResponse> {
    return privateRequest.getApiService(1).getPaymentDetail(paymentId, accountId)
  }
}
