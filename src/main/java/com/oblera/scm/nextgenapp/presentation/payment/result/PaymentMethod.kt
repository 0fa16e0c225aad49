/*
 * A closed set of payment methods; only Khipu carries data, its Uri.
 */
package com.oblera.scm.nextgenapp.presentation.payment.result

import android.net.Uri

sealed class PaymentMethod {
    data class Khipu(val uri: Uri): PaymentMethod()
    object Webpay: PaymentMethod()
    object Unknown: PaymentMethod()
}
