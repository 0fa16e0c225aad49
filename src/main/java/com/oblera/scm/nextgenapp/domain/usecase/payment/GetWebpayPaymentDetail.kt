/*
 * Fetches a Webpay payment detail as a Single of DetailResponse by handing the ids in DetailParams
 * to the product repository.
 */
package com.oblera.scm.nextgenapp.domain.usecase.payment

import com.oblera.scm.nextgenapp.data.entity.payment.DetailResponse
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository

import io.reactivex.Single

class GetWebpayPaymentDetail(
  private val productRepository: ProductRepository,
  thread: PostExecutionThread?,
  executor: ThreadExecutor?
) : SingleUseCase<DetailResponse, DetailParams>(thread, executor) {

  /**
   * The order is payment id, then account id. Both are Strings, so swapping them would still
   * compile.
   */
  override fun buildUseCaseObservable(params: DetailParams): Single<DetailResponse> {
    return productRepository.getPaymentDetail(params.paymentId, params.accountId)
  }
}
