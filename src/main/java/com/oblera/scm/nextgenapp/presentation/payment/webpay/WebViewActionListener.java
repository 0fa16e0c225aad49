/*
 * Two callbacks that ask for payment status or payment detail, each keyed by identifiers and the
 * user's email.
 */
package com.oblera.scm.nextgenapp.presentation.payment.webpay;

public interface WebViewActionListener {
    void getPaymentStatus(String paymentOrderId, String userEmail, String paymentIdentifier);
    void getPaymentDetail(String paymentDetailIdentifier, String userEmail);
}
