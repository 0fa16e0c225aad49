/*
 * A closed set of four payment states, none of them carrying data.
 */
package com.oblera.scm.nextgenapp.presentation.payment.result

sealed class PaymentStatus {
    object Paid: PaymentStatus()
    object Confirm: PaymentStatus()
    object Pending: PaymentStatus()
    object Refused: PaymentStatus()
}
