/*
 * Requests a Webpay payment result as a Single of PaymentResponse from the product repository,
 * using the payment id, token and account id in Params.
 */
package com.oblera.scm.nextgenapp.domain.usecase.payment

import com.oblera.scm.nextgenapp.data.entity.payment.PaymentResponse
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository

import io.reactivex.Single

/**
 * Declared open, so it can be subclassed, unlike the other use cases here.
 */
open class PostWebpayPayment(
  private val productRepository: ProductRepository,
  thread: PostExecutionThread?,
  executor: ThreadExecutor?
) : SingleUseCase<PaymentResponse, Params>(thread, executor) {

  override fun buildUseCaseObservable(params: Params): Single<PaymentResponse> {
    return productRepository.getWebpayPayment(params.paymentId, params.token, params.accountId)
  }
}
