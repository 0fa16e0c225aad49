/*
 * Carries the payment and account ids that GetWebpayPaymentDetail passes to the repository.
 */
package com.oblera.scm.nextgenapp.domain.usecase.payment

class DetailParams(
  val paymentId: String,
  val accountId: String
)
