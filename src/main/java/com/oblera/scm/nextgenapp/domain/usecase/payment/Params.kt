/*
 * Holds the payment id, token and account id that PostWebpayPayment forwards.
 */
package com.oblera.scm.nextgenapp.domain.usecase.payment

class Params(
  val paymentId: String,
  val token: String,
  val accountId: String
)
